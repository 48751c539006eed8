package app.ui.main.listener.dialog.excel;

import java.util.List;

/**
 * Result of parsing a received spreadsheet (ExcelParseTask), delivered on the main thread.
 */
public interface ExcelReceiveListener {
    // 解析出的电话号码，按表格中的顺序
    void onParsed(List<String> phones);

    // 解析失败或没有权限
    void onFail(String msg);
}
