/*
 * Links each UploadImageView's remove and upload actions to the layout that owns it. Remove takes
 * the view out of the layout and then calls addUploadView; upload opens the gallery for that
 * layout.
 */
package app.ui.upload;

import com.solradex.tuoke.ui.widget.UploadImageLayout;
import com.solradex.tuoke.ui.widget.UploadImageView;

public class UploadImageActionListener implements UploadImageView.UploadActionListener {

    public final UploadImageLayout layout;

    public UploadImageActionListener(UploadImageLayout layout){
        this.layout = layout;
    }

    @Override
    public void onRemove(UploadImageView uploadImageView) {
        layout.removeView(uploadImageView);
        layout.addUploadView();
    }

    @Override
    public void onUpload() {
        UploadImageLayout.openGallery(layout);
    }
}
