/*
 * Opens the settings screen through AccountUtils with the mine fragment's context, with no login
 * check.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.SettingActivity;
import com.solradex.tuoke.ui.fragment.MineFragment;

import app.base.helper.util.AccountUtils;

public class SettingsClickListener implements View.OnClickListener {


    public final MineFragment fragment;
    public SettingsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountUtils.startActivity(fragment.getContext(), SettingActivity.class);
    }


}
