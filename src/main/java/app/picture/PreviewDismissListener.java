/*
 * Click handler that only dismisses the given PictureDialog. The activity passed to the
 * constructor is not stored.
 */
package app.picture;

import android.view.View;

import com.lib.accessibility.piclib.PictureExternalPreviewActivity;

import app.picture.dialog.PictureDialog;

public class PreviewDismissListener implements View.OnClickListener {

    public final PictureDialog dialog;


    public PreviewDismissListener(PictureExternalPreviewActivity activity, PictureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
