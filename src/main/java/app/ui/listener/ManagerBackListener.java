/*
 * Back button handler for the manager screen; a click just finishes ManagerActivity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManagerActivity;

public class ManagerBackListener implements View.OnClickListener {
    public final ManagerActivity activity;

    public ManagerBackListener(ManagerActivity managerActivity) {
        this.activity = managerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
