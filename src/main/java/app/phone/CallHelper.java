/*
 * Places phone calls and reads call-log entries for one number. makeCall asks for the CALL_PHONE
 * permission through PermissionHelper and starts an ACTION_CALL intent only from the granted
 * callback. queryCallLogs reads the whole call log in the provider's default order and turns each
 * row whose number equals the argument exactly into a CallLogDO. Callers reach one shared instance
 * through getInstance.
 */
package app.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.solradex.tuoke.api.CallLogDO;

import app.common.base.PermissionHelper;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 电话帮助类
 */
public class CallHelper {

    /**
     * Holds the shared instance, which stays null until getInstance first runs.
     */
    public static CallHelper instance;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static CallHelper getInstance() {
        if (instance == null) {
            synchronized (CallHelper.class) {
                if (instance == null) {
                    instance = new CallHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 拨打电话
     */
    public void makeCall(final Activity activity, final String phone) {
        // The intent is sent only from onPermissionGranted, so a denial shows a toast and places
        // no call.
        PermissionHelper.requestPermission(activity, new PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                ToastUtil.show("请赋予拨打电话权限");
            }

            @Override
            public void onPermissionGranted() {
                Context context = activity;
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The tel: scheme makes phone the call target, so "123456" becomes "tel:123456".
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        }, "android.permission.CALL_PHONE");
    }

    /**
     * 查询呼叫记录
     */
    public List<CallLogDO> queryCallLogs(Context context, String number) {
        List<CallLogDO> callLogs = new ArrayList<>();

        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = new String[]{
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE
        };

        // No selection is passed, so every row is read and the number is filtered in Java below.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        LogUtils.e("cursor count:" + cursor.getCount());
        while (cursor.moveToNext()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            // The match is exact string equality, so the same number written with spaces or a
            // country prefix is skipped; number must not be null or equals throws
            // NullPointerException.
            if (number.equals(phoneNumber)) {
                String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                long dateTimeMillis = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));

                int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
                int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

                // The pattern has no time zone set, so dates are formatted in the device's default
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = sdf.format(new Date(dateTimeMillis));

                LogUtils.e("Call log: "
                        + "\nname: " + name
                        + "\nphone number: " + phoneNumber
                        + "\ndate: " + dateString
                        + "\nduration: " + AccountUtils.formatDuration(duration)
                        + "\ntype: " + callType
                        + "\n");

                CallLogDO callLogDO = new CallLogDO();
                callLogDO.datetime = dateString;
                callLogDO.duration = duration;
                callLogDO.type = callType;
                callLogDO.name = name;
                // Stores the query argument, which equals the row's number because of the check
                // above.
                callLogDO.phone = number;
                callLogs.add(callLogDO);
            }
        }
        // Closed after the loop; when no row matches, the method returns an empty list.
        cursor.close();
        return callLogs;
    }

    /**
     * Receives the matched call-log list; CallLogPermissionCallback delivers it after the
     * permission is granted.
     */
    public interface CallCallback {
        void onSuccess(List<CallLogDO> logs);
    }
}
