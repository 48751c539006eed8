/*
 * Receives the exported Excel file URL from the API and downloads it to a local file named after
 * the URL's last path segment. Progress, completion and errors go to DownloadProgressListener,
 * which reuses this callback's dialog and activity.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ExportExcelDO;
import com.solradex.tuoke.ui.ZhaopinListActivity;

import java.io.File;
import java.io.IOException;

import app.base.common.dialog.LoadingDialog;
import app.download.DownloadManager;
import app.tools.DeviceUtils;

public class ZhaopinExportExcelCallback implements Api.Callback {
    public final ZhaopinListActivity activity;
    public final LoadingDialog dialog;

    public ZhaopinExportExcelCallback(ZhaopinListActivity zhaopinListActivity, LoadingDialog loadingDialog) {
        this.activity = zhaopinListActivity;
        this.dialog = loadingDialog;
    }

    @Override
    public void onFial(int i, String str) {
        // A failure only dismisses the dialog; no message is shown to the user.
        this.dialog.dismiss();
    }

    @Override
    public void onSuccess(Object obj) {
        ExportExcelDO exportExcelDO = (ExportExcelDO) obj;
        // For a URL ending in /files/report.xlsx, the last segment report.xlsx is the name passed
        // to DeviceUtils.getFilePath.
        String[] split = exportExcelDO.file_url.split("/");
        String e = DeviceUtils.getFilePath(split[split.length - 1]);
        File file = new File(e);
        if (!file.exists()) {
            try {
                // A failed createNewFile is only printed, and the download still starts with the
                // same File.
                file.createNewFile();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        DownloadManager.getInstance().download(exportExcelDO.file_url, file, new DownloadProgressListener(this));
    }
}
