package app.base.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.SendSMSActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.base.common.dialog.LoadingDialog;
import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import app.tools.DeviceUtils;
import lib.core.network.request.ApiRequestParams;
import shared.util.common.ContextHolder;

/**
 * Sign-in state and feature switches, Api factories, string building, intents and phone calls,
 * dates and files.
 */
public class AccountUtils {

    // Sign-in state and feature switches

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasLogin() {
        return isLoggedIn();
    }

    /** This build sells VIP, so every VIP check applies. */
    public static boolean isPaidVersion() {
        return true;
    }

    /** The map search needs a signed-in user. */
    public static boolean hasMapPermission() {
        return isLoggedIn();
    }

    /** The WeChat tools are switched on by the remote config ("wechat" = "1"). */
    public static boolean isWechatEnabled() {
        return "1".equals(ToastUtil.getConfig("wechat"));
    }

    public static boolean canAddWechat() {
        return isWechatEnabled();
    }

    /** The WeChat plug-in section is switched on by the remote config ("wx_plug" = "1"). */
    public static boolean isWxPlugEnabled() {
        return "1".equals(ToastUtil.getConfig("wx_plug"));
    }

    /** Customer-service phone from the remote config. */
    public static String getServicePhone() {
        return ToastUtil.getConfig("service_phone");
    }

    /** Customer-service WeChat id from the remote config. */
    public static String getServiceWechat() {
        return ToastUtil.getConfig("service_wechat");
    }

    /** The area the remote config names for this app, or null. */
    public static String getArea() {
        return ToastUtil.getConfig("area");
    }

    /** The city the remote config names for this app, or null. */
    public static String getCity() {
        return ToastUtil.getConfig("city");
    }

    /** One line on the session for the log: signed out, or the user's id, phone and VIP flag. */
    public static String getStatusText() {
        UserDO user = UserSession.getUser();
        if (user == null) {
            return "未登录";
        }
        return "已登录 id=" + user.getId() + " phone=" + user.getPhone() + (user.isVip() ? " VIP" : "");
    }

    /** The account bound on the FFH screen (SaveAccountClickListener keeps it). */
    public static String getBoundAccount() {
        return ToastUtil.getString("user_infos", "ffh_account", null);
    }

    // Api factories: the dialog covers the request; the request's callback dismisses it.

    public static Api getApi(LoadingDialog dialog) {
        dialog.show();
        return new Api();
    }

    public static Api getApi(Context context) {
        return new Api();
    }

    /** key=value plus the page number under pageKey. */
    public static void putPageParams(ApiRequestParams prs, String key, String value, int pageIndex, String pageKey) {
        prs.addParam(key, value);
        prs.addParam(pageKey, String.valueOf(pageIndex));
    }

    // String building

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startWith(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder prefixBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder buildPrefix(String s) {
        return new StringBuilder(s);
    }

    public static String buildMessage(StringBuilder prefix, String name, String suffix) {
        return prefix.append(name).append(suffix).toString();
    }

    public static StringBuilder join(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder joinBuilder(String a, String b) {
        return join(a, b);
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinParts(String a, String b, String c) {
        return a + b + c;
    }

    /** e.g. ("0", 7) gives "07". */
    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String joinDateTime(String a, String b, String c, String d) {
        return concat(a, b, c, d);
    }

    public static String prefixWith(String prefix, int n) {
        return prefix + n;
    }

    public static String prepend(String prefix, String s) {
        return prefix + s;
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
    }

    public static void appendQuoted(StringBuilder sb, String value, char quote, String next) {
        sb.append(value).append(quote).append(next);
    }

    public static String finishQuoted(StringBuilder sb, String value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    public static String appendCountAndClose(StringBuilder sb, int count, String close) {
        return sb.append(count).append(close).toString();
    }

    public static void appendAndSetText(Double value, StringBuilder prefix, TextView tv) {
        tv.setText(prefix.append(value));
    }

    public static void appendAndSetText(StringBuilder sb, String unit, TextView tv) {
        tv.setText(sb.append(unit));
    }

    public static void setPhoneText(StringBuilder sb, String phone2, TextView tv) {
        tv.setText(sb.append(phone2));
    }

    public static String joinPath(StringBuilder sb, String sep, String name) {
        return sb.append(sep).append(name).toString();
    }

    /** Upper-case initial of a name, its pinyin initial for a Chinese character; else fallback. */
    public static char getFirstLetter(String name, char fallback) {
        if (name == null || name.trim().isEmpty()) {
            return fallback;
        }
        char c = name.trim().charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? Character.toUpperCase(c) : fallback;
        }
        try {
            byte[] gb = String.valueOf(c).getBytes("GB2312");
            if (gb.length < 2) {
                return fallback;
            }
            int code = (gb[0] & 0xff) * 256 + (gb[1] & 0xff);
            for (int i = PINYIN_STARTS.length - 1; i >= 0; i--) {
                if (code >= PINYIN_STARTS[i]) {
                    return i == PINYIN_STARTS.length - 1 && code > 0xD7F9 ? fallback : PINYIN_LETTERS.charAt(i);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // no GB2312 on this runtime
        }
        return fallback;
    }

    /** First GB2312 code of each pinyin initial (the level-1 characters are ordered by pinyin). */
    private static final int[] PINYIN_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    // Dates

    /** A call's length, e.g. 75 gives "1分15秒". */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分" + seconds % 60 + "秒";
        }
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /** Epoch millis of "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"); 0 when unreadable. */
    public static long parseTime(String date) {
        if (date == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(date.trim()).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    public static long parseMillis(String date) {
        return parseTime(date);
    }

    /** Calls made today, the count AutoDialActivity keeps in "auto_dial" under today's date. */
    public static int getTodayCallCount() {
        return ToastUtil.getInt("auto_dial", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 0);
    }

    // Screens, apps and calls

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void openPage(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static Intent newIntent(Context context, Class<?> cls, String key, String value) {
        return new Intent(context, cls).putExtra(key, value);
    }

    /** Opens an installed app; when it is missing, opens downloadUrl if one is given. */
    public static void launchApp(Activity activity, String packageName, String downloadUrl) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else if (downloadUrl != null && !downloadUrl.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } else {
            ToastUtil.show("请先安装该应用");
        }
    }

    public static void callPhone(Context context, String phone) {
        DeviceUtils.callPhone(context, phone);
    }

    public static void open(Activity activity, String phone) {
        callPhone(activity, phone);
    }

    public static void addPhoneEntity(String name, String phone, ArrayList<SendSMSActivity.PhoneEntity> list) {
        list.add(new SendSMSActivity.PhoneEntity(name, phone));
    }

    public static void moveCursorToEnd(EditText edit) {
        edit.setSelection(edit.getText().length());
    }

    // Files

    /** Where a picture of that name is written (the app's external pictures folder). */
    public static String createFilePath(String fileName) {
        Context context = ContextHolder.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** The file path (the "_data" column) behind a content Uri, or null. */
    public static String queryFilePath(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }
}
