/*
 * Dialog button handler that only dismisses the dialog; the tag manager activity passed in is not
 * stored.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.TagManagerActivity;

public class TagManagerDismissListener implements DialogInterface.OnClickListener{
	public TagManagerDismissListener(TagManagerActivity activity) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();;
	}

}
