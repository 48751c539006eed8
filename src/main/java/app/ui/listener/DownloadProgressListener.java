/*
 * Reports the progress of the exported Excel download in the loading dialog owned by
 * ZhaopinExportExcelCallback. On completion it dismisses the dialog and opens the file; on error
 * it dismisses the dialog and toasts the error.
 */
package app.ui.listener;

import java.io.File;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.download.DownloadListener;

public class DownloadProgressListener implements DownloadListener {
    public final ZhaopinExportExcelCallback exportTask;

    public DownloadProgressListener(ZhaopinExportExcelCallback exportExcelCallback) {
        this.exportTask = exportExcelCallback;
    }

    @Override
    public void onProgress(long j, long j2, boolean z) {
        // Multiplying before dividing lets the integer division keep a whole percent; for example,
        // 512 out of 2048 gives 25.
        long j3 = (100 * j) / j2;
        this.exportTask.dialog.setMessage("正在下载中：" + j3 + "%");
    }

    @Override
    public void onDownloaded(File file) {
        this.exportTask.dialog.dismiss();
        PermissionHelper.openFile(this.exportTask.activity.context, file, file.getAbsolutePath());
    }

    @Override
    public void onDownloadError(Exception exc) {
        this.exportTask.dialog.dismiss();
        ToastUtil.show(exc.getMessage());
    }
}
