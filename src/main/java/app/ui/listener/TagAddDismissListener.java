/*
 * Dialog button handler whose only action is to dismiss the dialog the button belongs to, leaving
 * all other state as it was.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.TagAddActivity;

public class TagAddDismissListener implements DialogInterface.OnClickListener {

    public TagAddDismissListener(TagAddActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
