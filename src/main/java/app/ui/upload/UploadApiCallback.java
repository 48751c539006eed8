/*
 * Takes the result of one image upload and shows it on that UploadImageView's upload button.
 */
package app.ui.upload;

import com.blulioncn.assemble.image.ImageUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.widget.UploadImageView;

public class UploadApiCallback implements Api.Callback {
    public final com.solradex.tuoke.ui.widget.UploadImageView view;

    public UploadApiCallback(UploadImageView view) {
        this.view = view;
    }

    @Override
    public void onFial(int code, String msg) {
        view.uploadButton.setText("上传失败");
    }

    @Override
    public void onSuccess(Object s) {
        // On success the payload is expected to be a String URL; any other type throws
        // ClassCastException here.
        String imageUrl = (String) s;
        view.uploadButton.setText("上传成功");
        view.imageUrl = imageUrl;
        ImageUtil.getInstance().loadImage(view.getContext(), view.imageUrl, view.imageView);
        // A disabled button receives no clicks, so the image cannot be sent again from it.
        view.uploadButton.setEnabled(false);
    }
}
