/*
 * Mirrors SportPostsFirstOptionCheckListener for the second box. Checking it clears the first box
 * and swaps the label colours, and unticking it while the first is off re-ticks it, so one option
 * remains chosen after each change.
 */
package app.fragment.callback;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lib.accessibility.fragment.SportPostsFragment;
import com.solradex.tuoke.R;

public final class SportPostsSecondOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SportPostsFragment fragment;

    public SportPostsSecondOptionCheckListener(SportPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Clearing the first box triggers its listener with false. This box is already checked
            // at that moment, so the first listener changes nothing.
            fragment.firstOptionBox.setChecked(false);
            fragment.secondOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.themeColor));
            fragment.firstOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_5e));
        } else if (!fragment.firstOptionBox.isChecked()){
            fragment.secondOptionBox.setChecked(true);
            fragment.secondOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.themeColor));
            fragment.firstOptionText.setTextColor(ContextCompat.getColor(fragment.context, R.color.gray_5e));
        }
    }
}
