package app.ui.listener;

import com.solradex.tuoke.ui.CompanySearchResultActivity;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.phone.FileDownloadTask;
import app.tools.DeviceUtils;
import base.common.util.ThreadUtils;
import lib.core.network.request.OriginalCallback;
import okhttp3.ResponseBody;

/**
 * Pairs the result activity with a loading dialog and receives the raw Excel export: the body is
 * saved to a file on a worker thread (FileDownloadTask), which then opens it.
 */
public class CompanySearchResultBinder implements OriginalCallback {
    public final CompanySearchResultActivity activity;
    public final LoadingDialog loadingDialog;
    public CompanySearchResultBinder(CompanySearchResultActivity a, LoadingDialog h) {
        activity = a;
        loadingDialog = h;
    }

    @Override
    public void onResponse(ResponseBody body) {
        String path = DeviceUtils.getFilePath("company_" + System.currentTimeMillis() + ".xls");
        ThreadUtils.executor.execute(new FileDownloadTask(path, body, new CustomerSearchItemListener(this)));
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        loadingDialog.dismiss();
        ToastUtil.show(errorMessage);
    }
}
