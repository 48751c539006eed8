/*
 * Changes the VIP screen's top image when a tab is selected. The image type comes from the tab
 * position and from whether the activity has finished loading. Unselecting or reselecting a tab
 * does nothing.
 */
package app.ui.listener;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.solradex.tuoke.ui.VipCenterActivity;

public class VipTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final VipCenterActivity activity;

    public VipTabSelectedListener(VipCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 (个人会员) uses top image type 2 once loaded and 1 before that; tab 1 (企业会员) uses 4 or 3.
        if (tab.getPosition() == 0) {
            // The flag is read at the moment of selection, so changing tabs before loading ends
            // still shows the earlier image type.
            this.activity.setTopImageForType(this.activity.isLoaded ? 2 : 1);
        } else {
            // Every position other than 0 takes this branch, so any further tab would also get
            // type 3 or 4.
            this.activity.setTopImageForType(this.activity.isLoaded ? 4 : 3);
        }
        Log.e("ssss", "" + tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // No-op
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No-op
    }
}
