/*
 * Keeps the activity's openType in step with the checked radio button. The three open-type buttons
 * map to "1", "2" and "3" respectively.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.ManageVipActivity;

public class OpenTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ManageVipActivity activity;

    public OpenTypeCheckListener(ManageVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves openType unchanged. This includes -1, which RadioGroup
        // reports when the selection is cleared.
        switch (checkedId) {
            case R.id.open_type1_rbtn:
                activity.openType = "1";
                break;

            case R.id.open_type2_rbtn:
                activity.openType = "2";
                break;

            case R.id.open_type3_rbtn:
                activity.openType = "3";
                break;
        }
    }
}
