/*
 * Sets the activity's vipType from the checked radio button and toggles the child section with it.
 * Type "1" hides childView, childTitle and vipNumEdit, and type "2" shows all three.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.ManageVipActivity;

public class VipTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ManageVipActivity activity;

    public VipTypeCheckListener(ManageVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves vipType and the three views unchanged. They keep the state
        // set by the last recognized choice, for example after the group is cleared.
        switch (checkedId) {
            case R.id.vip_type1_rbtn:
                activity.vipType = "1";

                activity.childView.setVisibility(View.GONE);
                activity.childTitle.setVisibility(View.GONE);
                activity.vipNumEdit.setVisibility(View.GONE);
                break;

            case R.id.vip_type2_rbtn:
                activity.vipType = "2";

                activity.childView.setVisibility(View.VISIBLE);
                activity.childTitle.setVisibility(View.VISIBLE);
                activity.vipNumEdit.setVisibility(View.VISIBLE);
                break;
        }
    }
}
