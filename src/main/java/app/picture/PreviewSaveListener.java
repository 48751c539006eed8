/*
 * Saves the previewed image when the dialog's save button is tapped. Remote paths go to the
 * activity's DownloadThread, while local files are copied into directoryPath and the outcome is
 * reported by toast. The dialog closes in every case.
 */
package app.picture;

import android.view.View;

import com.lib.accessibility.piclib.PictureExternalPreviewActivity;
import com.solradex.tuoke.R;

import java.io.IOException;

import app.res.ids.AddFriendHelper;
import app.picture.dialog.PictureDialog;
import app.picture.tools.PictureFileUtils;

public class PreviewSaveListener implements View.OnClickListener {

    public final String path;
    public final PictureExternalPreviewActivity activity;
    public final PictureDialog dialog;

    public PreviewSaveListener(PictureExternalPreviewActivity activity, String path, PictureDialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.showLoadingDialog();
        // activity.new is needed because DownloadThread is an inner class of the activity. The
        // thread is kept in loadThread, and this branch does not close the loading dialog itself.
        if (AddFriendHelper.isHttp(this.path)) {
            activity.loadThread = activity.new DownloadThread(this.path);
            activity.loadThread.start();
        } else {
            // 本地文件，直接复制保存
            try {
                // The local name shadows the field: this.path is the source and path is the new
                // file, named from the current millisecond count plus .png.
                String path = PictureFileUtils.createSavePath(activity, System.currentTimeMillis() + ".png", activity.directoryPath);
                PictureFileUtils.copyFile(this.path, path);
                activity.showToast(activity.getString(R.string.picture_save_success) + "\n" + path);
                activity.dismissLoadingDialog();
            } catch (IOException e) {
                activity.showToast(activity.getString(R.string.picture_save_error) + "\n" + e.getMessage());
                activity.dismissLoadingDialog();
                e.printStackTrace();
            }
        }
        // Runs right after the download thread starts or the copy finishes, so it never waits for
        // a download to end.
        dialog.dismiss();
    }
}
