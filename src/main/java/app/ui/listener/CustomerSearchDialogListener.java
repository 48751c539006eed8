/*
 * Opens the customer edit menu dialog when the menu button is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerSearchActivity;

import app.customer.dialogs.CustomerMenuDialog;

/**
 * 编辑菜单对话框按钮监听器
 */
public class CustomerSearchDialogListener implements View.OnClickListener {
    public final CustomerSearchActivity activity;

    public CustomerSearchDialogListener(CustomerSearchActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        CustomerMenuDialog dialog = new CustomerMenuDialog(activity.activity);
        // menuType and listener are set before show(), so the dialog uses this screen's
        // onlyShowMenu setting and sends its buttons back through a callback holding this
        // listener.
        dialog.menuType = activity.onlyShowMenu;
        dialog.listener = new CustomerSearchDialogCallback(this);
        dialog.show();
    }
}
