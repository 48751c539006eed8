/*
 * Launches another installed app by its package name from the customer fragment's activity,
 * passing an empty string as the third argument.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.base.helper.util.AccountUtils;

public class AutoDialAppLaunchClickListener implements View.OnClickListener {


    public final CustomerFragment fragment;
    public AutoDialAppLaunchClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountUtils.launchApp(    fragment.getActivity(),"com.fingerplay.autodial", "");
    }
}
