package app.ui.listener;

import app.customer.dialogs.AddTagDialog;
import com.solradex.tuoke.ui.TagManagerActivity;

/**
 * Target given to AddTagDialog; it only keeps a reference to the tag screen.
 */
public class TagSelectListener implements AddTagDialog.TagTarget {

    public final TagManagerActivity activity;

    public TagSelectListener(TagManagerActivity activity) {
        this.activity = activity;
    }
}
