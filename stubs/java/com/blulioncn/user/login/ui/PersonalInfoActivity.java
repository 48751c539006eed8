/*
 * Stand-in for the maker's profile screen (com.blulioncn.user.login.ui.PersonalInfoActivity), which
 * no served package provides: shows the signed-in user's phone and nickname; saving sends the new
 * nickname to the sign-in service (POST /user/update) and keeps the returned user as the session.
 */
package com.blulioncn.user.login.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blulioncn.user.api.UserApi;
import com.blulioncn.user.api.domain.UserDO;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends Activity {

    /** The request code callers may start this screen for a result with. */
    public static int defaultCode = 1001;

    public UserDO user;
    public TextView phoneText;
    public EditText nicknameEdit;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserApi.getSessionUser(this);
        if (user == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("个人信息");
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        phoneText = new TextView(this);
        phoneText.setText("手机号：" + user.phone);
        phoneText.setTextColor(Color.BLACK);
        root.addView(phoneText);
        nicknameEdit = new EditText(this);
        nicknameEdit.setHint("昵称");
        nicknameEdit.setText(user.nickname);
        root.addView(nicknameEdit);
        saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(saveButton);
        setContentView(root);
    }

    public void save() {
        String nickname = nicknameEdit.getText().toString().trim();
        if (nickname.isEmpty()) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(user.id));
        params.put("nickname", nickname);
        saveButton.setEnabled(false);
        UserApi.post("/user/update", params, UserDO.class, new UserApi.Callback<UserDO>() {
            @Override
            public void onSuccess(UserDO updated) {
                user = updated;
                UserApi.saveSessionUser(PersonalInfoActivity.this, updated);
                saveButton.setEnabled(true);
                Toast.makeText(PersonalInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int code, String msg) {
                saveButton.setEnabled(true);
                Toast.makeText(PersonalInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
