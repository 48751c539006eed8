/*
 * Marks the tag input with the selected background once text is typed into it.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.TagAddActivity;

// 标签输入变化
public class TagAddTextWatcher implements TextWatcher {
    public final TagAddActivity activity;

    public TagAddTextWatcher(TagAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted. Deleting text gives 0, so the
        // background is never switched back here.
        if (count > 0) {
            this.activity.tagInput.setBackgroundResource(R.drawable.bg_tag_select);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
