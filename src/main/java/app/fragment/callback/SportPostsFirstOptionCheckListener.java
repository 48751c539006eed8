/*
 * Works with SportPostsSecondOptionCheckListener to keep the two option check boxes of
 * SportPostsFragment mutually exclusive. After each change one option stays checked, its label
 * takes the theme colour and the other label turns gray.
 */
package app.fragment.callback;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lib.accessibility.fragment.SportPostsFragment;
import com.solradex.tuoke.R;

public final class SportPostsFirstOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SportPostsFragment fragment;

    public SportPostsFirstOptionCheckListener(SportPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking the second box fires its own listener with false. This box is already
            // checked at that moment, so that listener leaves everything as it is.
            fragment.secondOptionBox.setChecked(false);

            fragment.firstOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.themeColor));
            fragment.secondOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_5e));
        } else if (!fragment.secondOptionBox.isChecked()){
            fragment.firstOptionBox.setChecked(true);
            fragment.firstOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.themeColor));
            fragment.secondOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_5e));
        }
    }
}
