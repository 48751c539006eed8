/*
 * Runs runtime permission requests through a headless fragment. requestPermissions collects the
 * permissions not yet granted and attaches a RequestFragment holding the callback. The system
 * delivers the answer to that fragment, which forwards it to the callback and removes itself. The
 * other helpers stand apart: synchronous fragment add and remove, plain-text clipboard copies,
 * viewing a file through this app's FileProvider, and dp conversions based on the system display
 * density.
 */
package app.common.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

/**
 * Runtime permissions, the right-hand drawer's fragments, the clipboard, opening a file, dp to px.
 */
public class PermissionHelper {

    /**
     * Asks for the permissions not yet granted; the callback hears onPermissionGranted once all
     * are granted, else onPermissionDenied. Already granted: the callback runs at once.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        // Each permission is checked so that only the missing ones reach the system dialog; an
        // empty argument list counts as all granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // The nano-time tag keeps overlapping requests apart. Committing now attaches the fragment
        // before it asks, because a fragment that is not attached cannot request permissions.
        fm.beginTransaction().add(fragment, "permission_request_" + System.nanoTime()).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    public static void PermissionUtils(Activity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermission(Activity activity, PermissionCallback callback, String permission) {
        requestPermissions(activity, callback, permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Holds one request; the system hands the answer to it, it hands it to the callback and leaves. */
    public static class RequestFragment extends Fragment {
        /**
         * The result handler ignores answers carrying any other code.
         */
        static final int REQUEST_CODE = 1;
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The callback lives only in this field and is not saved, so a fragment rebuilt with a
            // recreated activity comes back without it.
            if (callback == null) {
                // recreated without its request: nothing waits for an answer
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied; with
            // several permissions, one refusal denies the whole request.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Cleared before removal so a repeated delivery finds no callback and returns early,
            // while the local copy still receives this answer.
            PermissionCallback answer = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                answer.onPermissionGranted();
            } else {
                answer.onPermissionDenied();
            }
        }
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, String tag, int containerId) {
        // Commits synchronously, so the fragment can be found by its tag as soon as this returns.
        fm.beginTransaction().add(containerId, fragment, tag).commitNowAllowingStateLoss();
    }

    public static void removeFragmentByTag(FragmentManager fm, String tag) {
        // An unknown tag leaves everything as it is.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }

    /** Opens the file in an app that views its type, through this app's FileProvider. */
    public static void openFile(Context context, File file, String absolutePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(absolutePath)).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (type == null) {
            type = "xls".equalsIgnoreCase(extension) ? "application/vnd.ms-excel" : "*/*";
        }
        // The authority must match the provider declared for this app and the file must lie under
        // a path it shares, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The read grant lets the viewer open the content URI, and NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no viewer installed, the user is told where the file was saved instead.
            ToastUtil.show("没有可以打开此文件的应用，文件已保存在：" + absolutePath);
        }
    }

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 1.5 dp at density 3 is 4.5, giving 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** a / b, e.g. a price per day. */
    public static double divide(Double a, double b) {
        // Unboxes a, so a null a throws NullPointerException. A b of 0 gives infinity or NaN
        // rather than an exception. For example, 300 over 30 days gives 10.0.
        return a / b;
    }
}
