/*
 * Clears an UploadImageView on click. It restores the placeholder image, hides the upload and
 * delete controls, and sets the path to null, so a later upload tap reports a missing path. After
 * that, the view's listener, if any, gets onRemove.
 */
package app.ui.upload;

import android.view.View;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.widget.UploadImageView;

public class UploadImageRemoveClickListener implements View.OnClickListener {

    public final UploadImageView view;

    public UploadImageRemoveClickListener(UploadImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.imageView.setImageResource(R.drawable.card_icon_img_upload);
        view.uploadButton.setVisibility(View.GONE);
        view.deleteView.setVisibility(View.GONE);
        view.imagePath = null;
        if (null != view.listener) {
            view.listener.onRemove(view);
        }
    }
}
