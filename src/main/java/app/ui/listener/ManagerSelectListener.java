/*
 * Add-employee dialog listener that holds the manager screen it belongs to.
 */
package app.ui.listener;

import com.solradex.tuoke.ui.ManagerActivity;

import app.customer.dialogs.AddEmployeeDialog;

public class ManagerSelectListener
        implements AddEmployeeDialog.AddEmployeeListener {
    public final ManagerActivity activity;

    public ManagerSelectListener(ManagerActivity a) {
        activity = a;
    }
}
