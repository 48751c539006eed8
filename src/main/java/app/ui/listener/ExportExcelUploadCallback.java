/*
 * Runs after an Excel export finishes and links the export to a server upload. On success it calls
 * Api.uploadExportExcel with the user's id and phone, the item count, the device id, the export
 * type and the file. Once the upload succeeds it opens the local file. Every path ends by
 * dismissing the same loading dialog. The export failure and the upload failure both show their
 * message as a toast.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ExportExcelDO;
import com.solradex.tuoke.ui.MapSearchActivity;

import java.io.File;
import java.util.List;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.phone.ExcelExporter;
import app.base.user.UserSession;

public class ExportExcelUploadCallback implements ExcelExporter.ExportCallback {
    public final MapSearchActivity activity;
    public final List items;
    public final String exportType;
    public final LoadingDialog dialog;

    public ExportExcelUploadCallback(MapSearchActivity activity, List items, String exportType, LoadingDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.exportType = exportType;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(final File file) {
        int userId = UserSession.getUser().getId();
        String userPhone = UserSession.getUser().getPhone();
        // The count is the size of the list passed in; for example, 25 exported rows are sent as
        // "25".
        int exportNum = items.size();
        String deviceId = ToastUtil.getDeviceId(activity.self);
        String filterParam = exportType;

        // The numeric id and count are converted with String.valueOf because the upload takes all
        // fields as strings.
        new Api().uploadExportExcel(String.valueOf(userId), userPhone, String.valueOf(exportNum), deviceId, filterParam, file, new Api.Callback() {
            @Override
            public void onFial(int error_code, String msg) {
                ToastUtil.show(msg);
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                ExportExcelDO downloadResult = (ExportExcelDO) data;
                // The file is opened only after the server accepts the upload. It is opened from
                // its absolute path on the device.
                PermissionHelper.openFile(activity.self, file, file.getAbsolutePath());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
        dialog.dismiss();
    }
}
