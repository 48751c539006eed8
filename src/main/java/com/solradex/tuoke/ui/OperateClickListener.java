/*
 * Row handler for the employee list's operate button. It opens EmployeeOperateDialog with a
 * ConfirmCallback that holds this handler, so the dialog's listener can reach the row's adapter
 * and employee.
 */
package com.solradex.tuoke.ui;

import app.customer.dialogs.EmployeeOperateDialog;

import android.view.View;

import com.solradex.tuoke.api.UserMapTreeDO;

public class OperateClickListener implements View.OnClickListener {
    public final ManagerActivity.ListAdapter adapter;
    public final UserMapTreeDO.UserMapInfo info;

    public OperateClickListener(ManagerActivity.ListAdapter adapter, UserMapTreeDO.UserMapInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The dialog's Context comes from the outer activity's activity field, which onCreate
        // sets.
        EmployeeOperateDialog dlg = new EmployeeOperateDialog(this.adapter.getOuterActivity().activity);
        dlg.listener = new ConfirmCallback(this);
        dlg.show();
    }
}
