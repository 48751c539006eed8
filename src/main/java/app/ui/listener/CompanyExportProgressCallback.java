/*
 * Handles the result of an export request: a failure closes the progress dialog, and a success
 * derives a local file name from the returned file URL, makes sure that file exists, and hands the
 * download to DownloadManager with a progress listener that wraps this callback.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ExportExcelDO;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;
import app.common.base.widget.DownloadDialog;
import app.download.DownloadManager;
import app.tools.DeviceUtils;

import java.io.File;
import java.io.IOException;

public class CompanyExportProgressCallback implements Api.Callback {
    public final CompanySearchResultNewActivity activity;
    public final DownloadDialog dialog;

    public CompanyExportProgressCallback(CompanySearchResultNewActivity activity, DownloadDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFial(int code, String msg) {
        this.dialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        ExportExcelDO data = (ExportExcelDO) result;
        //获取url
        String url = data.file_url;
        // The file name is the text after the last slash, e.g. a URL ending in /exports/list.xlsx
        // gives list.xlsx.
        String[] urls = url.split("/");
        //获取文件名称
        String fileName = urls[urls.length - 1];
        String path = DeviceUtils.getFilePath(fileName);
        //创建文件
        File file = new File(path);
        if (!file.exists()) {
            try {
                // If the file cannot be created the error is only logged, and the download is
                // started anyway.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        DownloadManager.getInstance().download(data.file_url, file, new CompanyDownloadProgressListener(this));
    }
}
