package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.TagManagerActivity;

/**
 * 标签库关闭
 */

public class TagManagerCloseListener implements View.OnClickListener {

    public final TagManagerActivity activity;

    public TagManagerCloseListener(TagManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closing only finishes this page; nothing is saved or returned.
        activity.finish();
    }
}
