/*
 * Mirror of the part-box listener for the all box: it keeps exactly one of the two boxes checked
 * and gives the checked box's title the theme colour and the other's gray.
 */
package app.listener.binding;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lib.accessibility.activity.SportPostsActivity;
import com.solradex.tuoke.R;

public final class SportPostsSecondTabListener implements CompoundButton.OnCheckedChangeListener {

    public final SportPostsActivity activity;

    public SportPostsSecondTabListener(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            // The part box's listener then receives false while all is already checked, so it
            // changes nothing.
            activity.partCheckBox.setChecked(false);
            activity.allTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.themeColor));
            activity.partTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.gray_5e));
        } else {
            if (!activity.partCheckBox.isChecked()) {
                // Unchecking all while part is unchecked re-checks it, so the pair never ends up
                // with neither box checked.
                activity.allCheckBox.setChecked(true);
                activity.allTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.themeColor));
                activity.partTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.gray_5e));
            }
        }
    }

}
