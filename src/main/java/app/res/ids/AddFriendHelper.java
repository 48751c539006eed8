package app.res.ids;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.common.base.util.ToastUtil;

/**
 * The WeChat tools' hand-over to the accessibility run inside WeChat: start opens WeChat, where the
 * run takes over; refresh opens the accessibility settings, where the service is switched off and
 * on again.
 */
public class AddFriendHelper {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static long lastClickTime;

    public static void start(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtil.show("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void refresh(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtil.show("请关闭后重新开启辅助服务");
    }

    /** The fragments' refresh dialog: the same as refresh. */
    public static void runRefreshAction(Context context) {
        refresh(context);
    }

    /** The fragments' start dialog: the same as start. */
    public static void runStartAction(Context context) {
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
