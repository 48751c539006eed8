package app.ui.listener;

import app.phone.ExcelExporter;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;

import java.io.File;

/**
 * Export result handler; context and loading dialog are reached through
 * uploadContext.listener.activity. The dialog is dismissed on both success and failure.
 */
public class ImageUploadCallback implements ExcelExporter.ExportCallback {

    public final CustomerSearchDialogCallback uploadContext;

    public ImageUploadCallback(CustomerSearchDialogCallback uploadContext) {
        this.uploadContext = uploadContext;
    }

    /**
     * 导出成功回调
     */
    @Override
    public void onSuccess(File file) {
        PermissionHelper.openFile(uploadContext.listener.activity.context, file, file.getAbsolutePath());
        uploadContext.listener.activity.loadingDialog.dismiss();
    }

    /**
     * 导出失败回调
     */
    @Override
    public void onFail(String err) {
        ToastUtil.show(err);
        uploadContext.listener.activity.loadingDialog.dismiss();
    }
}
