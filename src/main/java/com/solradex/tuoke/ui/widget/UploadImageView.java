/*
 * Single upload tile inflated from a layout, holding the image view, a delete icon and an upload
 * button, each with its own click listener bound to this tile. It keeps the local imagePath and
 * the uploaded imageUrl separately. It also exposes UploadActionListener, which UploadImageLayout
 * implements to replace removed tiles and open the gallery.
 */
package com.solradex.tuoke.ui.widget;

import app.ui.upload.UploadImageRemoveClickListener;
import app.ui.upload.UploadImageUploadClickListener;
import app.ui.upload.UploadImageViewClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solradex.tuoke.R;

public class UploadImageView extends RelativeLayout{

    public ImageView imageView;
    public ImageView deleteView;
    public Button uploadButton;

    /**
     * A non-empty path is what hasImage checks, and UploadImageLayout counts such tiles when it
     * opens the gallery.
     */
    public String imagePath;
    /**
     * Null until assigned; a tile with a path but no URL counts as not yet uploaded.
     */
    public String imageUrl;

    /**
     * Set by UploadImageLayout.addUploadView; null until then.
     */
    public UploadActionListener listener;

    public UploadImageView(Context context) {
        super(context);
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_upload_image, this);

        imageView = findViewById(R.id.iv_image);
        imageView.setOnClickListener(new UploadImageViewClickListener(UploadImageView.this));
        deleteView = findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new UploadImageRemoveClickListener(UploadImageView.this));
        uploadButton = findViewById(R.id.btn_upload);
        uploadButton.setOnClickListener(new UploadImageUploadClickListener(UploadImageView.this));
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(imagePath);
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setListener(UploadActionListener listener) {
        this.listener = listener;
    }

    public interface UploadActionListener {
        void onRemove(UploadImageView view);

        void onUpload();
    }

}
