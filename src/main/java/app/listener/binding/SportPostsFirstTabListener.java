/*
 * Makes the part and all checkboxes act as a pair in which exactly one stays checked, with the
 * checked box's title in the theme colour and the other's in gray; this listener handles the part
 * box.
 */
package app.listener.binding;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lib.accessibility.activity.SportPostsActivity;
import com.solradex.tuoke.R;

public final class SportPostsFirstTabListener implements CompoundButton.OnCheckedChangeListener {

    public final SportPostsActivity activity;

    public SportPostsFirstTabListener(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (isCheck) {
            // The all box's listener then receives false while part is already checked, so it
            // changes nothing.
            activity.allCheckBox.setChecked(false);
            activity.partTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.themeColor));
            activity.allTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.gray_5e));
        } else {
            if (!activity.allCheckBox.isChecked()) {
                // Unchecking part while all is unchecked re-checks it, so the user cannot clear
                // both boxes.
                activity.partCheckBox.setChecked(true);
                activity.partTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.themeColor));
                activity.allTitleText.setTextColor(ContextCompat.getColor(activity.context, R.color.gray_5e));
            }
        }
    }

}
