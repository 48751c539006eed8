package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.launcher.util.LaunchUtils;

/**
 * Launches a separate installed app by its package name, with an empty string as the third
 * argument.
 */
public class AutoDialAppLaunchClickListener implements View.OnClickListener {


    public final CustomerFragment fragment;
    public AutoDialAppLaunchClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LaunchUtils.openApp(    fragment.getActivity(),"com.fingerplay.autodial", "");
    }
}
