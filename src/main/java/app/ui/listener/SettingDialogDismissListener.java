/*
 * Dialog button handler that only dismisses the dialog; the activity argument is accepted but not
 * stored.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.SettingActivity;

public class SettingDialogDismissListener implements DialogInterface.OnClickListener{
	public SettingDialogDismissListener(SettingActivity activity) {
		super();
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
