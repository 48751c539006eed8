/*
 * Reports a download started by the export task through the task's dialog. Progress updates the
 * dialog text. Completion closes the dialog and opens the file with PermissionHelper. An error
 * closes the dialog and shows the exception message as a toast.
 */
package app.ui.listener;

import app.download.DownloadListener;
import app.common.base.PermissionHelper;
import app.common.base.widget.DownloadDialog;
import app.common.base.util.ToastUtil;

import java.io.File;

public class CompanyDownloadProgressListener implements DownloadListener {
    private final CompanyExportProgressCallback task;

    public CompanyDownloadProgressListener(CompanyExportProgressCallback task) {
        this.task = task;
    }

    @Override
    public void onDownloaded(File file) {
        this.task.dialog.dismiss();
        PermissionHelper.openFile(this.task.activity, file, file.getAbsolutePath());
    }

    @Override
    public void onDownloadError(Exception e) {
        this.task.dialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onProgress(long j, long j2, boolean z) {
        DownloadDialog downloadDialog = this.task.dialog;
        // The percentage is computed in long arithmetic as 100*j/j2, multiplying first so that
        // integer division still gives whole percents. For example, 512 of 2048 bytes shows 25%.
        // The boolean z is not read.
        downloadDialog.progressText.setText("正在下载中：" + ((100 * j) / j2) + "%");
    }
}
