/*
 * Opens the full-screen photo viewer over the layout's whole image list, starting at this
 * listener's path. If that path is not in the list, indexOf passes -1 as the start index.
 */
package app.ui.upload;

import android.view.View;

import com.solradex.tuoke.ui.PhotoBigShowActivity;
import com.solradex.tuoke.ui.widget.ImagesLayout;

public class ImagePreviewClickListener implements View.OnClickListener {

    public final String path;
    public final ImagesLayout layout;

    public ImagePreviewClickListener(ImagesLayout layout, String path) {
        this.layout = layout;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        PhotoBigShowActivity.startWithList(layout.getContext(), layout.images, layout.images.indexOf(path));
    }
}
