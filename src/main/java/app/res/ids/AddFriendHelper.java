package app.res.ids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import app.common.base.util.ToastUtil;

/**
 * The WeChat tools' hand-over to the accessibility run inside WeChat. A tool screen prepares its
 * settings (the tool and its params, kept in the "wx_plug_task" preferences the run reads); start
 * marks the task running and opens WeChat, where the run takes over; refresh stops it and opens the
 * accessibility settings, where the service is switched off and on again.
 */
public class AddFriendHelper {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String TASK_PREFS = "wx_plug_task";

    public static long lastClickTime;

    /** Keeps the task the next start hands to WeChat; it replaces any earlier one. */
    public static void prepare(Context context, String tool, Map<String, Object> params) {
        context.getSharedPreferences(TASK_PREFS, Context.MODE_PRIVATE).edit()
                .putString("tool", tool)
                .putString("params", JSON.toJSONString(params))
                .putBoolean("running", false)
                .apply();
    }

    public static void start(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(TASK_PREFS, Context.MODE_PRIVATE);
        if (prefs.getString("tool", null) == null) {
            ToastUtil.show("请先设置任务");
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtil.show("未安装微信");
            return;
        }
        prefs.edit().putBoolean("running", true).putLong("start_time", System.currentTimeMillis()).apply();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void refresh(Context context) {
        context.getSharedPreferences(TASK_PREFS, Context.MODE_PRIVATE).edit().putBoolean("running", false).apply();
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtil.show("请关闭后重新开启辅助服务");
    }

    /** The fragments' first action dialog: the same as refresh. */
    public static void runActionOne(Context context) {
        refresh(context);
    }

    /** The fragments' second action dialog: the same as start. */
    public static void runActionTwo(Context context) {
        start(context);
    }

    /** A mainland mobile number: 11 digits from 1, spaces, dashes and a +86 prefix allowed. */
    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        String digits = phone.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits.matches("1\\d{10}");
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** True for a click under 800 ms after the one before. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }
}
