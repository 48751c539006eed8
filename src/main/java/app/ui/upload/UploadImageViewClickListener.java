/*
 * Passes a click on the upload image view to its listener's onUpload; with no listener set, the
 * click does nothing.
 */
package app.ui.upload;

import android.view.View;

import com.solradex.tuoke.ui.widget.UploadImageView;

public class UploadImageViewClickListener implements View.OnClickListener {

    public final UploadImageView view;

    public UploadImageViewClickListener(UploadImageView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (null != view.listener) {
            view.listener.onUpload();
        }
    }
}
