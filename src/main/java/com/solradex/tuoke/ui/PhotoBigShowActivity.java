/*
 * Shows one or more images full-screen in a swipeable ViewPager. start wraps a single URL into a
 * one-item list at position 0 and defers to startWithList, which puts the URL list and starting
 * position into the Intent. onCreate reads both back, builds a PhotoPagerAdapter over the URLs and
 * jumps to the given page.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blulioncn.assemble.image.ImageUtil;
import com.bm.library.PhotoView;
import com.solradex.tuoke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Info: 图片大图展示
 */
public class PhotoBigShowActivity extends AppCompatActivity {

    /**
     * Convenience entry for a single image; it is shown as page 0 of a one-element list.
     */
    public static void start(Context context, String string) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(string);
        startWithList(context, strings, 0);
    }

    private static final String EXTRA_URLS = "extra_urls";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * The position should be a valid index into strings, since onCreate passes it straight to
     * setCurrentItem.
     */
    public static void startWithList(Context context, ArrayList<String> strings, int position) {
        Intent intent = new Intent(context, PhotoBigShowActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, strings);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    public List<String> imageUrls;
    public int currentPosition;
    public ViewPager viewPager;

    public PhotoPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_big_show);
        ToastUtil.initWindow(this);

        imageUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Falls back to page 0 when no position was put in the Intent.
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new PhotoPagerAdapter(this, imageUrls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Creates one PhotoView page per URL, and each page's root view is also the key object the
     * ViewPager tracks.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        public List<String> urls;
        public Context context;


        public PhotoPagerAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {


            //设置要给View
            View dialView = View.inflate(context, R.layout.item_photo_big_show, null);
            // The image for this page is loaded into the PhotoView by URL through ImageUtil.
            PhotoView imageView = dialView.findViewById(R.id.photoView);
            ImageUtil.getInstance()
                    .loadImage(context, urls.get(position), imageView);
            imageView.t = true;


            //添加到viewGroup中去
            container.addView(dialView);


            return dialView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view returned earlier by instantiateItem, keeping the container's
            // children in step with pages the ViewPager still holds.
            container.removeView((View) object);
        }
    }
}
