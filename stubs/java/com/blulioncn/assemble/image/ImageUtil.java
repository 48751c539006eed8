/*
 * Stand-in for the maker's image loader (com.blulioncn.assemble.image.ImageUtil), which no served
 * package provides: loads a URL or file path into an ImageView through Glide; head images are
 * cropped to a circle.
 */
package com.blulioncn.assemble.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtil {

    private static final ImageUtil INSTANCE = new ImageUtil();

    public static ImageUtil getInstance() {
        return INSTANCE;
    }

    /** Glide for the context, or null when the screen is gone (Glide refuses destroyed activities). */
    private static RequestManager glide(Context context, ImageView imageView) {
        Context c = context != null ? context : imageView.getContext();
        if (c instanceof Activity && (((Activity) c).isDestroyed() || ((Activity) c).isFinishing())) {
            return null;
        }
        return Glide.with(c);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        RequestManager glide = glide(context, imageView);
        if (glide != null) {
            glide.load(url).into(imageView);
        }
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void loadHeadImage(Context context, String url, ImageView imageView) {
        RequestManager glide = glide(context, imageView);
        if (glide != null) {
            glide.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }
}
