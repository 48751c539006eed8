/*
 * Menu-dialog callback that keeps the click listener which opened the dialog, so dialog buttons
 * can reach the search activity through listener.activity.
 */
package app.ui.listener;

import app.customer.dialogs.CustomerMenuDialog;

/**
 * 编辑菜单对话框回调
 */
public class CustomerSearchDialogCallback implements CustomerMenuDialog.CustomerMenuListener {
    public final CustomerSearchDialogListener listener;
    public CustomerSearchDialogCallback(CustomerSearchDialogListener l) {
        listener = l;
    }
}
