/*
 * Acts on the result of a call-permission request for one number: a denial only shows a toast,
 * while a grant dials the number at once and then logs the call.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;
import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.ui.FfhActivity;

public class CallPermissionListener implements PermissionCallback {
    public final FfhActivity activity;
    public final String tel;

    public CallPermissionListener(FfhActivity activity, String tel) {
        this.activity = activity;
        this.tel = tel;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showToast("权限被拒绝无法拨打电话");
    }

    @Override
    public void onPermissionGranted() {
        //已获得权限，直接拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is prefixed with the tel: scheme, and ACTION_CALL places the call directly
        // rather than opening the dialer first.
        intent.setData(Uri.parse(AccountUtils.newBuilder("tel:").append(this.tel).toString()));
        this.activity.startActivity(intent);

        //保存拨号记录
        String mPhone = this.activity.telEdit.getText().toString();
        // The record holds the edit field's current text and the time of dialling, while tel_x
        // keeps the number actually dialled; the record is stored on the activity before it is
        // cached, and loadData runs after the cache add.
        this.activity.callRecord = new FfhActivity.CallRecord(mPhone, System.currentTimeMillis());
        this.activity.callRecord.tel_x = this.tel;
        SerialCacheList.getInst(FfhActivity.CallRecord.class).add(this.activity.callRecord);
        this.activity.loadData();
    }
}
