/*
 * Export callback with two outcomes. Success dismisses the loading dialog and opens the produced
 * file through PermissionHelper, using the activity reached through holder.outer. Failure toasts
 * the message and dismisses the dialog.
 */
package app.ui.listener;

import java.io.File;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.phone.ExcelExporter;

public class FileDownloadCallback implements ExcelExporter.ExportCallback {
    public final ContactDialogCallback holder;
    public final LoadingDialog dialog;

    public FileDownloadCallback(ContactDialogCallback holder, LoadingDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(File file) {
        dialog.dismiss();
        PermissionHelper.openFile(holder.outer.activity, file, file.getAbsolutePath());
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
        dialog.dismiss();
    }
}
