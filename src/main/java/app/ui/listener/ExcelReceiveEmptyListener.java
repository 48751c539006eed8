package app.ui.listener;

import app.ui.main.listener.dialog.excel.ExcelReceiveListener;
import com.solradex.tuoke.ui.ExcelReceiveActivity;

/**
 * Declares no methods of its own and only holds the activity.
 */
public class ExcelReceiveEmptyListener implements ExcelReceiveListener {
    private final ExcelReceiveActivity activity;

    public ExcelReceiveEmptyListener(ExcelReceiveActivity activityRef) {
        this.activity = activityRef;
    }
}
