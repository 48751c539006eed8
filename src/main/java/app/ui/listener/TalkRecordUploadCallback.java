/*
 * Result callback for uploading a call record; success and failure are only logged.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;

import app.common.base.util.LogUtils;

public class TalkRecordUploadCallback implements Api.Callback<Object> {
    public TalkRecordUploadCallback(Api.Callback c) {
    }

    @Override
    public void onFial(int code, String msg) {
        LogUtils.log("通话记录上传失败");
    }

    @Override
    public void onSuccess(Object t) {
        LogUtils.log("通话记录上传成功");
    }
}
