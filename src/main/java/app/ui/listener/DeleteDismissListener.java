/*
 * Cancel action of the delete prompt: it dismisses the dialog and ignores the holder given to the
 * constructor.
 */
package app.ui.listener;

import android.content.DialogInterface;

public class DeleteDismissListener implements DialogInterface.OnClickListener {
    public DeleteDismissListener(CustomerMenuCallback holder){}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
