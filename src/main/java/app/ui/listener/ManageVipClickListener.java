package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManageCenterActivity;
import com.solradex.tuoke.ui.ManageVipActivity;

public class ManageVipClickListener implements View.OnClickListener{
    public final ManageCenterActivity activity;

    public ManageVipClickListener(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the VIP management screen with an empty string argument.
        ManageVipActivity.start(activity.activity, "");
    }
}
