package app.ui.listener;

import app.helper.net.download.DownloadListener;
import app.helper.ui.PermissionHelper;
import app.helper.ui.dialog.DownloadDialog;
import app.helper.ui.toast.ToastUtil;

import java.io.File;

public class DownloadProgressListener2 implements DownloadListener {
    private final ExportExcelCallback3 task;

    public DownloadProgressListener2(ExportExcelCallback3 task) {
        this.task = task;
    }

    @Override
    public void onComplete(File file) {
        this.task.dialog.dismiss();
        // The dialog is dismissed first, then the file is opened by its absolute path.
        PermissionHelper.openFile(this.task.activity.context, file, file.getAbsolutePath());
    }

    @Override
    public void onError(Exception e) {
        this.task.dialog.dismiss();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onProgress(long j, long j2, boolean z) {
        DownloadDialog downloadDialog = this.task.dialog;
        // The percentage is j bytes done over j2 total, multiplied before dividing in long
        // arithmetic. For example, 512 of 2048 gives 25.
        downloadDialog.progressText.setText("正在下载中：" + ((100 * j) / j2) + "%");
    }
}
