/*
 * Receives the export result for the mobile search detail screen. On success the exported file is
 * opened through PermissionHelper with its absolute path; on failure the error text is shown as a
 * toast. Either way, the loading dialog passed in is dismissed.
 */
package app.ui.listener;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.phone.ExcelExporter;

import com.solradex.tuoke.ui.MobileSearchDetailActivity;

import java.io.File;

public class MobileFileUploadCallback implements ExcelExporter.ExportCallback {

    public final MobileSearchDetailActivity mobileDetailActivity;
    public final LoadingDialog dialog;

    public MobileFileUploadCallback(MobileSearchDetailActivity mobileDetailActivity, LoadingDialog dialog) {
        this.mobileDetailActivity = mobileDetailActivity;
        this.dialog = dialog;
    }

    /**
     * 导出成功回调
     */
    @Override
    public void onSuccess(File file) {
        PermissionHelper.openFile(mobileDetailActivity.context, file, file.getAbsolutePath());
        dialog.dismiss();
    }

    /**
     * 导出失败回调
     */
    @Override
    public void onFail(String err) {
        ToastUtil.show(err);
        dialog.dismiss();
    }
}
