/*
 * Renders a semicolon-separated list of image URLs as a wrapping row of square thumbnails.
 * setImages rebuilds the child views and the images list from scratch, so a URL's index in the
 * list matches the position of its ImageView. Each thumbnail loads its picture through ImageUtil
 * and gets an ImagePreviewClickListener bound to its own URL.
 */
package com.solradex.tuoke.ui.widget;

import app.common.base.util.ToastUtil;
import app.ui.upload.ImagePreviewClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blulioncn.assemble.image.ImageUtil;
import com.blulioncn.assemble.views.FlowLayout;

import java.util.ArrayList;

public class ImagesLayout extends FlowLayout {
    /**
     * Params of the most recently added thumbnail; null until setImages adds one.
     */
    public LinearLayout.LayoutParams lastParams;
    public ArrayList<String> images = new ArrayList<>();

    public ImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(String urls) {
        // Null or empty input returns before anything is cleared, so the thumbnails already shown
        // stay.
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        removeAllViews();
        images.clear();
        // For example "a.jpg;b.jpg" yields two thumbnails, and String.split drops trailing empty
        // pieces, so a final ";" adds nothing.
        String[] urlstr = urls.split(";");
        for (String url : urlstr) {
            images.add(url);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each tile is sized from 76 and spaced by 5 through ToastUtil.dpToPx, and gets that
            // spacing as its right and bottom margins.
            int width = ToastUtil.dpToPx(getContext(), 76), space = ToastUtil.dpToPx(getContext(), 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            lastParams = params;
            params.rightMargin = space;
            params.bottomMargin = space;
            addView(imageView, params);
            imageView.setOnClickListener(new ImagePreviewClickListener(ImagesLayout.this, url));
            ImageUtil.getInstance().loadImage(getContext(), url, imageView);
        }
    }
}
