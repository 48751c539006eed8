/*
 * Exports the cached call records to an Excel file when clicked. It reads every CallRecord from
 * the serial cache and turns each into a six-column row in the header's order. It then shows a
 * loading dialog and hands the header, rows, path and a FileUploadCallback to ExcelExporter, which
 * takes over from there.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.ui.FfhActivity;
import app.phone.ExcelExporter;
import app.base.helper.util.AccountUtils;
import app.export.FileNames;
import app.base.common.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FfhExportClickListener implements View.OnClickListener {

    public final FfhActivity activity;

    public FfhExportClickListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The export reads the persisted cache list, not any list shown on screen.
        List<FfhActivity.CallRecord> list = SerialCacheList.getInst(FfhActivity.CallRecord.class).getList();
        String[] header = new String[]{
                "手机号", "拨打时间", "通话时长(秒)",
                "归属地", "运营商", "中间X号",
        };
        // The file name is "通话记录_" plus FileNames.suffix(), and ExcelExporter turns it into the
        // full path.
        String fileName = AccountUtils.newBuilder("通话记录_")
                .append(FileNames.suffix()).toString();
        String path = ExcelExporter.buildExcelFilePath(fileName);
        List<List<String>> exportData = new ArrayList<>();
        //[解析数据]
        for (FfhActivity.CallRecord record : list) {
            List<String> row = new ArrayList<>();
            row.add(record.phone);
            // A new formatter is built for each row; the time column is rendered as yyyy-MM-dd
            // HH:mm:ss.
            row.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(record.timeStamp));
            row.add(String.valueOf(record.duration));
            row.add(record.local);
            row.add(record.yys);
            row.add(record.tel_x);
            exportData.add(row);
        }

        //导出excel
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("正在导出通话记录");
        loadingDialog.show();
        // The dialog is passed to FileUploadCallback so that the callback can close it when the
        // export finishes.
        ExcelExporter.exportExcel(header, exportData, path,
                new FileUploadCallback(activity, loadingDialog));
    }
}
