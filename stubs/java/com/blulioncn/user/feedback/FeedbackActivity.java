/*
 * Stand-in for the maker's feedback screen (com.blulioncn.user.feedback.FeedbackActivity), which no
 * served package provides: the signed-in user writes a message and sends it to the sign-in
 * service (POST /user/feedback); the screen closes once it is received.
 */
package com.blulioncn.user.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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

public class FeedbackActivity extends Activity {

    public EditText contentEdit;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        contentEdit = new EditText(this);
        contentEdit.setHint("请输入您的意见或建议");
        contentEdit.setMinLines(4);
        contentEdit.setGravity(Gravity.TOP);
        root.addView(contentEdit);
        submitButton = new Button(this);
        submitButton.setText("提交");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submitButton);
        setContentView(root);
    }

    public void submit() {
        String content = contentEdit.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        UserDO user = UserApi.getSessionUser(this);
        if (user == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(user.id));
        params.put("content", content);
        submitButton.setEnabled(false);
        UserApi.post("/user/feedback", params, Object.class, new UserApi.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(FeedbackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                submitButton.setEnabled(true);
                Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
