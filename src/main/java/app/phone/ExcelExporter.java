/*
 * Writes a jxl .xls file in two passes on ThreadUtils.executor. The first pass builds the shared
 * cell formats and a sheet holding the title row. The second reopens that file, appends the data
 * rows below the titles, and reports success or failure on the main thread. The static font and
 * format fields carry state between the passes and are rebuilt on every export. buildExcelFilePath
 * supplies a timestamped target path under the app's private files directory.
 */
package app.phone;

import android.text.TextUtils;

import com.solradex.tuoke.app.MyApp;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.biff.WritableWorkbookImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;
import app.base.user.UserSession;
import base.common.util.ThreadUtils;

/**
 * Excel导出工具类
 * 用于将数据导出为Excel文件
 * 
 * 设计原则：
 * - 使用Java Excel API (jxl)生成Excel文件
 * - 支持设置不同行的不同格式（首个单元格、标题行、数据行）
 * - 通过回调机制在主线程报告导出结果
 * - 在后台线程执行耗时操作
 */
public class ExcelExporter {
    /**
     * 首个单元格的字体
     */
    public static WritableFont headerFormat;
    
    /**
     * 首个单元格的格式
     */
    public static WritableCellFormat headerSheet;
    
    /**
     * 标题行字体
     */
    public static WritableFont bodyFormat;
    
    /**
     * 标题行单元格格式
     */
    public static WritableCellFormat bodySheet;
    
    /**
     * 数据行字体
     */
    public static WritableFont cellFormat;
    
    /**
     * 数据行单元格格式
     */
    public static WritableCellFormat cellSheet;

    public static void exportExcel(String[] titleNames, List<List<String>> data, String path, ExportCallback exportCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // If a format call throws WriteException, the error is only printed and the
                    // export continues with whatever format fields are set, which may be null or
                    // left over from an earlier export.
                    headerFormat = new WritableFont(
                            WritableFont.ARIAL,
                            14, WritableFont.BOLD, false,
                            UnderlineStyle.NO_UNDERLINE,
                            Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
                    // the colour may only be changed while the font is not in use yet
                    headerFormat.setColour(Colour.LIGHT_BLUE);
                    headerSheet = new WritableCellFormat(headerFormat);
                    headerSheet.setAlignment(Alignment.CENTRE);
                    headerSheet.setBorder(Border.ALL, BorderLineStyle.THIN);
                    headerSheet.setBackground(Colour.VERY_LIGHT_YELLOW);

                    bodyFormat = new WritableFont(
                            WritableFont.ARIAL,
                            10, WritableFont.BOLD, false,
                            UnderlineStyle.NO_UNDERLINE,
                            Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
                    bodySheet = new WritableCellFormat(bodyFormat);
                    bodySheet.setAlignment(Alignment.CENTRE);
                    bodySheet.setBorder(Border.ALL, BorderLineStyle.THIN);
                    bodySheet.setBackground(Colour.GRAY_25);

                    cellFormat = new WritableFont(
                            WritableFont.ARIAL,
                            10, WritableFont.NO_BOLD, false,
                            UnderlineStyle.NO_UNDERLINE,
                            Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
                    cellSheet = new WritableCellFormat(cellFormat);
                    cellSheet.setAlignment(Alignment.CENTRE);
                    cellSheet.setBorder(Border.ALL, BorderLineStyle.THIN);
                } catch (WriteException e) {
                    e.printStackTrace();
                }

                WritableWorkbookImpl book = null;
                try {
                    File file = new File(path);
                    // createNewFile only matters when the file is missing; an existing file is
                    // truncated anyway when the FileOutputStream opens it.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    WorkbookSettings settings = new WorkbookSettings();
                    OutputStream output = new FileOutputStream(file);
                    // Passing true as the second argument makes the workbook close the output
                    // stream itself when book.close() runs in finally.
                    book = new WritableWorkbookImpl(output, true, settings);
                    WritableSheet mSheet = book.createSheet("Sheet1", 0);
                    // The first title is added at the same cell (0,0) as this path label.
                    mSheet.addCell(new Label(0, 0, path, headerSheet));
                    for (int i = 0; i < titleNames.length; ++i) {
                        mSheet.addCell(new Label(i, 0, titleNames[i], bodySheet));
                    }
                    // Row 0 gets height 360, a little taller than the 350 each data row gets in
                    // the second pass.
                    mSheet.setRowView(0, 360);
                    book.write();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (book != null) {
                        try {
                            book.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // report the result on the main thread
                ExportCallback mainThreadCallback = new ExportCallback() {
                    @Override
                    public void onSuccess(File mFile) {
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                exportCallback.onSuccess(mFile);
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        ThreadUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                exportCallback.onFail(error);
                            }
                        });
                    }
                };

                InputStream inputStream = null;
                WritableWorkbookImpl book2 = null;
                // Only this branch reports a result. When data is null or empty, neither onSuccess
                // nor onFail is called, even though the title-only file was written.
                if (data != null && data.size() > 0) {
                    try {
                        File file = new File(path);
                        inputStream = new FileInputStream(file);
                        // Parses the file the first pass wrote and builds a writable copy over a
                        // new stream to the same path. A failed first pass shows up here as an
                        // exception, and its message is reported through onFail.
                        Workbook workbook = Workbook.getWorkbook(inputStream);
                        WorkbookSettings settings = new WorkbookSettings();
                        settings.setEncoding("UTF-8");
                        OutputStream os = new FileOutputStream(file);
                        book2 = new WritableWorkbookImpl(os, workbook, true, settings);
                        WritableSheet mSheet2 = book2.getSheet(0);
                        for (int i = 0; i < data.size(); i++) {
                            List<String> rowData = data.get(i);
                            for (int j = 0; j < rowData.size(); j++) {
                                // Data row i goes to sheet row i + 1 because row 0 holds the
                                // titles. Column j is the position within the row, so rows may
                                // differ in length.
                                mSheet2.addCell(new Label(j, i + 1, rowData.get(j), cellSheet));
                                // Each column takes the widest value over its cells, each being twice the
                                // cell text length plus 10: "abcd" gives 18, and an empty or null cell gives 10.
                                int width = (TextUtils.isEmpty(rowData.get(j)) ? 0 : rowData.get(j).length()) * 2 + 10;
                                // getColumnView reports width in 1/256 of a character and
                                // setColumnView takes whole characters, so dividing by 256
                                // compares like units. A column now 18 wide grows to 22 for a
                                // six-character value and stays 18 for a shorter one.
                                if (width > mSheet2.getColumnView(j).getSize() / 256) {
                                    mSheet2.setColumnView(j, width);
                                }
                            }
                            mSheet2.setRowView(i + 1, 350);
                        }
                        book2.write();
                        // onSuccess is posted after write() but before book2 and the input stream
                        // are closed in finally.
                        mainThreadCallback.onSuccess(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mainThreadCallback.onFail(e.getMessage());
                    } finally {
                        if (book2 != null) {
                            try {
                                book2.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
        ThreadUtils.executor.execute(runnable);
    }

    /**
     * Builds <filesDir>/xls/<prefix>_<userId>_<millis>.xls and creates the xls directory if
     * needed. With prefix "c" and user id 7 this gives .../xls/c_7_<millis>.xls, so two calls in
     * the same millisecond for the same prefix and user return the same path.
     */
    public static String buildExcelFilePath(String prefix) {
        String rootPath = new StringBuilder().append(MyApp.appContext.getFilesDir().getAbsolutePath())
                .append(File.separator).append("xls").append(File.separator).toString();

        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long time = System.currentTimeMillis();
        String fileName = new StringBuilder().append(rootPath).append(prefix).append("_")
                .append(UserSession.getUserId()).append("_").append(time).append(".xls")
                .toString();
        return fileName;
    }
    /**
     * Declares no methods; a listener passed as this type is cast to CustomerSearchItemListener
     * before use.
     */
    public interface ExportProgressListener {
    }

    /**
     * Receives the export result. exportExcel invokes both methods through runOnMain, so they run
     * on the main thread.
     */
    public interface ExportCallback {
        void onSuccess(File mFile);
        void onFail(String error);
    }
}
