/*
 * Sends an SMS text once the send permission is granted, and shows a toast on denial. On a grant,
 * divideMessage splits the content into parts that each fit one SMS, and every part goes out
 * through its own sendTextMessage call. The sent and delivery intents are null, so no result is
 * reported back.
 */
package app.phone;

import android.app.Activity;
import android.telephony.SmsManager;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

import java.util.Iterator;

public class SmsSender implements PermissionCallback {

    public final CallHelper helper;
    public final Activity activity;
    public final String phone;
    public final String content;

    public SmsSender(CallHelper callHelper, Activity activity, String phone, String content) {
        this.helper = callHelper;
        this.activity = activity;
        this.phone = phone;
        this.content = content;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.show("请打开发送短信权限");
    }

    @Override
    public void onPermissionGranted() {
        SmsManager manager = SmsManager.getDefault();
        Iterator<String> iterator = manager.divideMessage(content).iterator();
        while (iterator.hasNext()) {
            manager.sendTextMessage(phone, null, iterator.next(), null, null);
        }
    }
}
