/*
 * Takes the result of parsing the received file for phone numbers. Both outcomes close the loading
 * dialog and update phoneList and the count label. Only a success also refreshes the adapter.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import app.ui.main.listener.dialog.excel.ExcelReceiveListener;
import com.solradex.tuoke.ui.ExcelReceiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the numbers parsed from the received file and ends the loading state.
 */
public class ExcelReceiveEmptyListener implements ExcelReceiveListener {
    private final ExcelReceiveActivity activity;

    public ExcelReceiveEmptyListener(ExcelReceiveActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onParsed(List<String> phones) {
        activity.loadingDialog.dismiss();
        // The same list object is stored and given to the adapter, and the label shows its size.
        // For example, three parsed numbers show "3".
        activity.phoneList = phones;
        activity.adapter.setDataList(phones);
        activity.countView.setText(String.valueOf(phones.size()));
    }

    @Override
    public void onFail(String msg) {
        activity.loadingDialog.dismiss();
        // On failure phoneList becomes a new empty list rather than null, and the label shows 0.
        // The adapter is not touched, so it keeps its earlier rows.
        activity.phoneList = new ArrayList<>();
        activity.countView.setText("0");
        ToastUtil.show(msg);
    }
}
