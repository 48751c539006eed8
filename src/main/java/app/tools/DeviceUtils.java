package app.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import app.common.base.PermissionHelper;
import shared.util.common.ContextHolder;

/**
 * Phone calls and where downloads go.
 */
public class DeviceUtils {

    /** Calls the number when the call permission is held, else opens the dialer with it. */
    public static void callPhone(Context context, String phone) {
        boolean canCall = PermissionHelper.checkPermission(context, Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Where a downloaded file of that name is kept (the app's Download folder). */
    public static String getFilePath(String fileName) {
        Context context = ContextHolder.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
