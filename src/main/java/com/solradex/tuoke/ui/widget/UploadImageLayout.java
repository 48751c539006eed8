/*
 * Wrapping row of UploadImageView tiles from which the user picks images to upload. The
 * constructor adds one tile. A tile's remove action drops it and appends a fresh tile, and its
 * upload action opens a gallery configured by how many tiles already hold images, with a
 * MediaSelectSubscriber for this layout registered. isAllUploaded and getUploadImages then read
 * each tile's local path and uploaded URL. Every child must be an UploadImageView, since each loop
 * casts children without a check.
 */
package com.solradex.tuoke.ui.widget;

import app.common.base.util.ToastUtil;
import app.ui.upload.MediaSelectSubscriber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.blulioncn.assemble.views.FlowLayout;

import d.a.a.g.a_2;
import d.a.a.g.d.c_2;
import d.a.a.g.d.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UploadImageLayout extends FlowLayout {

    /**
     * Params of the most recently added tile.
     */
    public LinearLayout.LayoutParams lastParams;

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addUploadView();
    }

    public void addUploadView() {
        final UploadImageView uploadImageView = new UploadImageView(getContext());
        int space = ToastUtil.dpToPx(getContext(), 5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lastParams = params;
        params.rightMargin = space;
        params.bottomMargin = space;
        addView(uploadImageView, params);
        uploadImageView.setListener(new UploadImageView.UploadActionListener() {
            @Override
            public void onRemove(UploadImageView v) {
                // Removing a tile always adds a new one at the end, so the number of tiles stays
                // the same.
                UploadImageLayout.this.removeView(v);
                addUploadView();
            }

            @Override
            public void onUpload() {
                openGallery(UploadImageLayout.this);
            }
        });
    }

    public boolean isAllUploaded() {
        int count = getChildCount();
        // With no children the loop is skipped and the result stays true.
        boolean allUploaded = true;
        for (int i = 0; i < count; i++) {
            UploadImageView view = (UploadImageView) getChildAt(i);
            if (view.hasImage()) {
                // A tile that holds a local image but has no URL yet makes the result false; tiles
                // without an image are ignored.
                if (!!TextUtils.isEmpty(view.getImageUrl())) {
                    allUploaded = false;
                }
            }
        }
        return allUploaded;
    }

    public List<String> getUploadImages() {
        List<String> list = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            UploadImageView view = (UploadImageView) getChildAt(i);
            // Tiles with an empty or null URL are skipped, so the list holds only finished uploads
            // in tile order.
            if (view != null && !TextUtils.isEmpty(view.getImageUrl())) {
                list.add(view.getImageUrl());
            }
        }
        return list;
    }

    public static final int DEFAULT_VALUE = 0;

    public static void openGallery(UploadImageLayout image) {
        // Counts the tiles that already hold an image.
        int selected = 0;
        int count = image.getChildCount();
        for (int i = 0; i < count; i++) {
            UploadImageView view = (UploadImageView) image.getChildAt(i);
            if (view == null) {
                continue;
            }
            if (view.hasImage()) {
                selected++;
            }
        }
        Context context = image.getContext();
        Configuration configuration = new Configuration();
        configuration.a(context.getApplicationContext());
        configuration.b(true);
        configuration.e(false);
        // With 2 tiles holding images this passes 3.
        configuration.d(5 - selected); //最大个数限制
        ImageLoaderType imageLoaderType = ImageLoaderType.UNIVERSAL;
        // Maps the loader enum to an int code; with UNIVERSAL fixed above, the result is 4.
        int loaderType = 0;
        if (imageLoaderType == ImageLoaderType.PICASSO) {
            loaderType = 1;
        } else if (imageLoaderType == ImageLoaderType.GLIDE) {
            loaderType = 2;
        } else if (imageLoaderType == ImageLoaderType.FRESCO) {
            loaderType = 3;
        } else if (imageLoaderType == ImageLoaderType.UNIVERSAL) {
            loaderType = 4;
        }
        configuration.c(loaderType);

        MediaSelectSubscriber listener = new MediaSelectSubscriber(image);
        Log.w("Test", "BuildConfig.DEBUG:--false--");
        Context galleryContext = configuration.getContext();
        // If the configuration yields no context, nothing opens and no message is shown.
        if (galleryContext != null) {
            String storageState = "";
            try {
                storageState = Environment.getExternalStorageState();
            } catch (NullPointerException e) {
                // storage state unavailable, treated as not mounted
            }
            // When storage is not mounted, only a short toast is shown and the gallery is not
            // launched.
            if (!Environment.MEDIA_MOUNTED.equals(storageState)) {
                Toast.makeText(galleryContext, "\u6ca1\u6709\u627e\u5230SD\u5361", Toast.LENGTH_SHORT).show();
            } else {
                // Throws NullPointerException with this message when the configuration has no
                // image loader, before any listener is passed on.
                Objects.requireNonNull(configuration.getImageLoader(), "imageLoader == null , please check imageLoader");
                // isRadio only decides whether d_2 or c_2 is passed with the listener; the
                // listener is passed again on the following line either way.
                if (configuration.isRadio()) {
                    a_2.b().c(d_2.class).a(listener);
                } else {
                    a_2.b().c(c_2.class).a(listener);
                }
                a_2.b().a(listener);
                Intent intent = new Intent(galleryContext, MediaActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when galleryContext is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The configuration goes to MediaActivity as a Parcelable under its fully
                // qualified class name.
                bundle.putParcelable("cn.finalteam.rxgalleryfinal.Configuration", configuration);
                intent.putExtras(bundle);
                galleryContext.startActivity(intent);
            }
        }
    }
}
