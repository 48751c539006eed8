package app.ui.listener;

import android.app.Activity;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ExportExcelDO;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;
import com.solradex.tuoke.ui.MobileSearchDetaiNewActivity;

import java.io.File;
import java.io.IOException;

import app.common.base.widget.DownloadDialog;
import app.common.base.util.ToastUtil;
import app.download.DownloadManager;
import app.tools.DeviceUtils;

/**
 * Reply of a server export (mobile search, company search): downloads file_url into a local file
 * named after its last path segment; ExportFileDownloadCallback then opens it. The progress dialog is
 * closed on failure here, and by ExportFileDownloadCallback once the download ends.
 */
public class ExportExcelCallback implements Api.Callback<ExportExcelDO> {
    public final Activity activity;
    public final DownloadDialog progressDialog;

    public ExportExcelCallback(MobileSearchDetaiNewActivity activity, DownloadDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public ExportExcelCallback(CompanySearchResultNewActivity activity, DownloadDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFial(int code, String msg) {
        progressDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(ExportExcelDO data) {
        String[] parts = data.file_url.split("/");
        File file = new File(DeviceUtils.getFilePath(parts[parts.length - 1]));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DownloadManager.getInstance().download(data.file_url, file, new ExportFileDownloadCallback(this));
    }
}
