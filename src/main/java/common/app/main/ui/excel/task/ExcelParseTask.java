package common.app.main.ui.excel.task;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.common.base.permission.PermissionCallback;
import app.ui.main.listener.dialog.excel.ExcelReceiveListener;
import base.common.util.ThreadUtils;
import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Reads the phone numbers out of a received .xls file once the storage permission is granted. Every
 * cell of every sheet is read off the main thread; cells holding a mobile number (11 digits starting
 * with 1) or a landline (starting with 0) are kept in sheet, row, column order. The result goes to
 * listener on the main thread.
 */
public class ExcelParseTask implements PermissionCallback {

    public final String path;
    public final ExcelReceiveListener listener;

    public ExcelParseTask(String path, ExcelReceiveListener listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onPermissionGranted() {
        ThreadUtils.executor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> phones = null;
                String error = null;
                try {
                    phones = parse(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    error = "Excel解析失败，请使用.xls格式的文件";
                }
                final List<String> result = phones;
                final String msg = error;
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onFail(msg);
                        } else {
                            listener.onParsed(result);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPermissionDenied() {
        listener.onFail("没有读取文件权限，无法导入");
    }

    public static List<String> parse(String path) throws Exception {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new IllegalArgumentException("文件不存在: " + path);
        }
        List<String> phones = new ArrayList<>();
        Workbook workbook = Workbook.getWorkbook(new File(path));
        try {
            for (Sheet sheet : workbook.getSheets()) {
                for (int row = 0; row < sheet.getRows(); row++) {
                    for (Cell cell : sheet.getRow(row)) {
                        String phone = toPhone(cell);
                        if (phone != null) {
                            phones.add(phone);
                        }
                    }
                }
            }
        } finally {
            workbook.close();
        }
        return phones;
    }

    /** The cell's number without spaces, dashes or a +86 prefix, or null when it holds none. */
    public static String toPhone(Cell cell) {
        String text = cell instanceof NumberCell
                ? new BigDecimal(((NumberCell) cell).getValue()).toPlainString()
                : cell.getContents();
        if (text == null) {
            return null;
        }
        text = text.replaceAll("[\\s\\-]", "");
        if (text.startsWith("+86")) {
            text = text.substring(3);
        }
        if (text.matches("1\\d{10}") || text.matches("0\\d{9,11}")) {
            return text;
        }
        return null;
    }
}
