/*
 * Rebuilds the upload layout from a media selection result. It first drops each child view that
 * holds no image, then adds one preview view for each selected item. Each new view gets the item's
 * original path, a Glide load with the upload placeholder, visible upload and delete controls, and
 * an UploadImageActionListener bound to this layout. That listener sends the view's later remove
 * and upload actions back to the same layout.
 */
package app.ui.upload;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.Glide;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.widget.UploadImageLayout;
import com.solradex.tuoke.ui.widget.UploadImageView;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectSubscriber extends d.a.a.g.c_2 {
    public final com.solradex.tuoke.ui.widget.UploadImageLayout layout;

    public MediaSelectSubscriber(UploadImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(Object obj) throws Exception {
        List<MediaBean> list = ((d.a.a.g.d.c_2) obj).a;

        // Remove the child views that hold no image before adding the selected ones
        ArrayList<UploadImageView> emptyViews = new ArrayList<>();
        try {
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                UploadImageView child = (UploadImageView) layout.getChildAt(i);
                if (child != null && !child.hasImage()) {
                    emptyViews.add(child);
                }
            }
            for (UploadImageView emptyView : emptyViews) {
                layout.removeView(emptyView);
            }
        } catch (Exception e) {
            // A child that is not an UploadImageView throws ClassCastException; the exception is
            // printed and the selected items are still added.
            e.printStackTrace();
        }

        for (MediaBean bean : list) {
            String originPath = bean.getOriginalPath();
            UploadImageView uploadImageView = new UploadImageView(layout.getContext());
            uploadImageView.imagePath = originPath;
            Context context = uploadImageView.getContext();
            String path = uploadImageView.imagePath;
            ImageView imageView = uploadImageView.imageView;
            Glide.with(context).load(path).placeholder(R.drawable.card_icon_img_upload).into(imageView);
            uploadImageView.uploadButton.setVisibility(View.VISIBLE);
            uploadImageView.deleteView.setVisibility(View.VISIBLE);
            uploadImageView.setListener(new UploadImageActionListener(layout));
            layout.addView(uploadImageView, layout.lastParams);
        }
    }
}
