/*
 * Opens an AddTagDialog on TagManagerActivity with a TagSelectListener for the same activity. The
 * listener is set before show, so the dialog has it from the moment it opens.
 */
package app.ui.listener;

import android.view.View;

import app.customer.dialogs.AddTagDialog;

import com.solradex.tuoke.ui.TagManagerActivity;

public class TagManagerClickListener implements View.OnClickListener {
    public final TagManagerActivity activity;

    public TagManagerClickListener(TagManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddTagDialog dialog = new AddTagDialog(activity);
        dialog.listener = new TagSelectListener(activity);
        dialog.show();
    }
}
