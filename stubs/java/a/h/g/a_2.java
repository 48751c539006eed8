/*
 * Stand-in for the obfuscated Douyin open SDK helper a.h.g.a_2 that DouyinAuthActivity calls (the
 * SDK is not served): c creates the SDK's API object for an activity, i tells whether an app is
 * installed, a builds an activity class name inside a package, f lists an app's signature MD5s.
 */
package a.h.g;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The client key the SDK was set up with; the app sets none, so requests carry null. */
    public static String clientKey;

    public static a.j.a.a.b.d.b_2 c(Activity activity) {
        return new a.j.a.a.b.d.b_2(activity, clientKey);
    }

    public static boolean i(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String a(String packageName, String className) {
        return packageName + "." + className;
    }

    @SuppressWarnings("deprecation")
    public static List<String> f(Context context, String packageName) {
        List<String> md5s = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest) {
                        hex.append(String.format("%02x", b));
                    }
                    md5s.add(hex.toString());
                }
            }
        } catch (Exception e) {
            // not installed or unreadable: no signatures
        }
        return md5s;
    }
}
