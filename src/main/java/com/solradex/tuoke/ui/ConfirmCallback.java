/*
 * Serves as the listener of the employee operate dialog, holding the OperateClickListener that
 * opened it and, through that, the row's adapter and employee.
 */
package com.solradex.tuoke.ui;

import app.customer.dialogs.EmployeeOperateDialog;

public class ConfirmCallback implements EmployeeOperateDialog.EmployeeOperateListener {
    public final OperateClickListener operateClickListener;

    public ConfirmCallback(OperateClickListener operateClickListener) {
        this.operateClickListener = operateClickListener;

    }

}
