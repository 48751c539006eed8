/*
 * Result callback for adding an SMS follow record; both outcomes are only logged, with no message
 * shown to the user.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;

import app.common.base.util.LogUtils;

/**
 * 短信跟进记录添加回调
 */
public class SmsFollowRecordCallback implements Api.Callback<Object> {
    public SmsFollowRecordCallback(CustomerDetailListener c) {
    }

    @Override
    public void onFial(int code, String msg) {
        LogUtils.log("添加短信跟进记录失败");
    }

    @Override
    public void onSuccess(Object t) {
        LogUtils.log("添加短信跟进记录成功");
    }
}
