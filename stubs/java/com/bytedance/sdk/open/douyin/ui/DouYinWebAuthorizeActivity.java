/*
 * Stand-in for the Douyin open SDK's in-app authorization page
 * (com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity); the SDK is not served and the
 * Douyin authorization service cannot be reached from here. The page shows who asks for which
 * scopes and says the service is unavailable; 返回 closes it without a result.
 */
package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DouYinWebAuthorizeActivity extends Activity {

    public TextView requestText;
    public TextView statusText;
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("抖音授权");
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        requestText = new TextView(this);
        requestText.setTextColor(Color.BLACK);
        requestText.setText("应用 " + extras.getString("_bytedance_params_type_caller_package")
                + " 申请获取：" + extras.getString(a.j.a.a.a.a.c.a_2.KEY_SCOPE));
        root.addView(requestText);
        statusText = new TextView(this);
        statusText.setTextColor(Color.parseColor("#5E5E5E"));
        statusText.setText("抖音授权服务不可用，无法完成授权");
        root.addView(statusText);
        backButton = new Button(this);
        backButton.setText("返回");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(backButton);
        setContentView(root);
    }
}
