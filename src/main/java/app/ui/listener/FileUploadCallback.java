/*
 * Receives the result of an ExcelExporter export for FfhActivity. On success it opens the produced
 * file through PermissionHelper; on failure it shows the message. Either way, it dismisses the
 * loading dialog given at construction.
 */
package app.ui.listener;

import app.phone.ExcelExporter;
import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;

import com.solradex.tuoke.ui.FfhActivity;

import java.io.File;

public class FileUploadCallback implements ExcelExporter.ExportCallback {
    public final FfhActivity activity;
    public final LoadingDialog dialog;

    public FileUploadCallback(FfhActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(File file) {
        PermissionHelper.openFile(activity.self, file, file.getAbsolutePath());
        dialog.dismiss();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(msg);
        dialog.dismiss();
    }
}
