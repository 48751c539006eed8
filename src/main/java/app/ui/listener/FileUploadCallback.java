package app.ui.listener;

import app.common.FileHelper;
import app.lib.base.PermissionHelper;
import app.lib.base.dialog.LoadingDialog;
import app.lib.base.util.ToastUtil;

import com.solradex.tuoke.ui.FfhActivity;

import java.io.File;

public class FileUploadCallback implements FileHelper.ExportCallback {
    public final FfhActivity activity;
    public final LoadingDialog dialog;

    public FileUploadCallback(FfhActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess2(File file) {
        // Opens the exported file by file and absolute path. The dialog is dismissed in both
        // outcomes.
        PermissionHelper.openFile(activity.self, file, file.getAbsolutePath());
        dialog.dismiss();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(msg);
        dialog.dismiss();
    }
}
