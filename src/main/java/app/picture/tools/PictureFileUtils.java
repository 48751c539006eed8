package app.picture.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the picture picker: new camera/recorder files and saved copies, under the app's
 * pictures folder.
 */
public class PictureFileUtils {

    /** A new empty file for chooseMode (2 video .mp4, 3 audio .amr, else picture .jpg). */
    public static File createCameraFile(Context context, int chooseMode) {
        String ext = chooseMode == 2 ? ".mp4" : chooseMode == 3 ? ".amr" : ".jpg";
        String prefix = chooseMode == 2 ? "VID_" : chooseMode == 3 ? "AUD_" : "IMG_";
        File file = new File(picturesDir(context), prefix + System.currentTimeMillis() + ext);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** The path fileName gets in dir (the app's pictures folder when dir is empty). */
    public static String createSavePath(Context context, String fileName, String dir) {
        File folder = TextUtils.isEmpty(dir) ? picturesDir(context) : new File(dir);
        folder.mkdirs();
        return new File(folder, fileName).getAbsolutePath();
    }

    public static void copyFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        return dir;
    }
}
