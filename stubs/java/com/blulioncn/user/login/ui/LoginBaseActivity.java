/*
 * Stand-in for the maker's sign-in screen (com.blulioncn.user.login.ui.LoginBaseActivity), which
 * no served package provides: a phone field and a button. The phone is signed in with the sign-in
 * service (POST /user/login), the returned UserDO is kept as the session, the caller's
 * LoginCallback hears onLoginSuccess and the screen closes.
 */
package com.blulioncn.user.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blulioncn.user.api.UserApi;
import com.blulioncn.user.api.domain.UserDO;

import java.util.Collections;

public class LoginBaseActivity extends Activity {

    public interface LoginCallback {
        void onLoginSuccess(UserDO udo);
    }

    /** The screen's settings: sign-in style, title and the policy line under the button. */
    public static final String DEFAULT_TYPE = "phone";
    public static final String DEFAULT_STYLE = "手机号登录";
    public static final String DEFAULT_SOURCE = "登录即表示同意《用户协议》和《隐私政策》";
    /** The same settings under the other names callers use. */
    public static String loginStyle = DEFAULT_TYPE;
    public static String loginTitle = DEFAULT_STYLE;
    public static String loginPolicy = DEFAULT_SOURCE;

    /** The callback of the sign-in that is showing (an Intent cannot carry it). */
    static LoginCallback pendingCallback;

    public TextView titleText;
    public EditText phoneEdit;
    public Button loginButton;
    public TextView policyText;

    public static void start(Context context, LoginCallback callback, String style, String title, String policy) {
        pendingCallback = callback;
        Intent intent = new Intent(context, LoginBaseActivity.class);
        intent.putExtra("style", style);
        intent.putExtra("title", title);
        intent.putExtra("policy", policy);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        titleText = new TextView(this);
        titleText.setText(getIntent().getStringExtra("title"));
        titleText.setTextSize(22);
        titleText.setTextColor(Color.BLACK);
        root.addView(titleText);

        phoneEdit = new EditText(this);
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneEdit);

        loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        root.addView(loginButton);

        policyText = new TextView(this);
        policyText.setText(getIntent().getStringExtra("policy"));
        policyText.setTextColor(Color.parseColor("#5E5E5E"));
        policyText.setGravity(Gravity.CENTER);
        root.addView(policyText);
        setContentView(root);
    }

    public void login() {
        String phone = phoneEdit.getText().toString().trim();
        if (!phone.matches("1\\d{10}")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        loginButton.setEnabled(false);
        UserApi.post("/user/login", Collections.singletonMap("phone", phone), UserDO.class, new UserApi.Callback<UserDO>() {
            @Override
            public void onSuccess(UserDO user) {
                UserApi.saveSessionUser(LoginBaseActivity.this, user);
                LoginCallback callback = pendingCallback;
                pendingCallback = null;
                if (callback != null) {
                    callback.onLoginSuccess(user);
                }
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                loginButton.setEnabled(true);
                Toast.makeText(LoginBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
