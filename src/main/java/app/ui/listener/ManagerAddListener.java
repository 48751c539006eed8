/*
 * Add button handler on the manager screen. It creates AddEmployeeDialog, attaches a
 * ManagerSelectListener bound to the same activity, and then shows the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.customer.dialogs.AddEmployeeDialog;

import com.solradex.tuoke.ui.ManagerActivity;

public class ManagerAddListener implements android.view.View.OnClickListener {

    public final ManagerActivity managerActivity;

    public ManagerAddListener(ManagerActivity managerActivity) {
        this.managerActivity = managerActivity;
    }

    // 添加员工 选择列表
    @Override
    public void onClick(View v) {
        AddEmployeeDialog dialog = new AddEmployeeDialog(managerActivity);
        dialog.listener = new ManagerSelectListener(managerActivity);
        dialog.show();
    }
}
