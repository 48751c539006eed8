package com.solradex.tuoke.douyinapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.base.util.ToastUtil;

/**
 * Where Douyin hands back the answer to DouyinAuthActivity's request (named there as
 * "douyinapi.DouYinEntryActivity"): says whether the user authorised, then closes.
 */
public class DouYinEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String authCode = extras == null ? null : extras.getString("_bytedance_params_authcode");
        int errorCode = extras == null ? -1 : extras.getInt("_bytedance_params_error_code", -1);
        if (errorCode == 0 && !TextUtils.isEmpty(authCode)) {
            ToastUtil.show("抖音授权成功");
        } else {
            ToastUtil.show("抖音授权未完成");
        }
        finish();
    }
}
