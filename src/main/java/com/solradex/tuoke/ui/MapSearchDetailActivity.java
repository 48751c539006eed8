/*
 * Shows one place passed in the "extra_gaode" extra: its name, its phone, its address and, when
 * urls is non-empty, a photo banner. The urls string is split on semicolons into banner pages,
 * which PhotosBannerAdapter loads into full-size, center-cropped ImageViews through ImageUtil.
 * Taps go to listener classes that receive the activity: photo taps with the url list, phone taps
 * to MapCallClickListener and address taps to NaviClickListener.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.MapCallClickListener;
import app.ui.listener.MapPhotoBannerListener;
import app.ui.listener.MapSearchBackListener;
import app.ui.listener.NaviClickListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.image.ImageUtil;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.GaodeDO;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapSearchDetailActivity extends AppCompatActivity {
    public GaodeDO poi;
    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public Banner banner;
    public MapSearchDetailActivity self;
    public static final int DEFAULT_VALUE = 0;

    public MapSearchDetailActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_map_search_detail);
        this.self = this;
        ToastUtil.setupActivity(this);
        this.poi = (GaodeDO)this.getIntent().getSerializableExtra("extra_gaode");
        this.findViewById(R.id.iv_back).setOnClickListener(new MapSearchBackListener(this));
        this.banner = this.findViewById(R.id.banner);
        // onCreate dereferences the extra without a check, so the place must be present in the
        // intent.
        String photoUrlList = this.poi.urls;
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(photoUrlList)) {
            this.banner.setVisibility(View.VISIBLE);
            // For example, "a.jpg;b.jpg" yields two pages. String.split drops trailing empty
            // pieces, so "a.jpg;" also yields one page.
            String[] arr = photoUrlList.split(";");

            // The photo listener receives this ArrayList copy, while the adapter receives a
            // fixed-size Arrays.asList view of the same array.
            for (String item : arr) {
                urls.add(item);
            }

            // Pages change every 5000 ms. The lifecycle observer ties the banner's playback to
            // this activity.
            this.banner.setAdapter(new MapSearchDetailActivity.PhotosBannerAdapter(Arrays.asList(arr))).setIndicator(new RectangleIndicator(this.self)).setLoopTime(5000L).addBannerLifecycleObserver(this).setOnBannerListener(new MapPhotoBannerListener(this, urls)).start();
        } else {
            this.banner.setVisibility(View.GONE);
        }

        this.phoneText = this.findViewById(R.id.tv_phone);
        // "暂无" is shown when there is no tel. The call listener is attached either way.
        this.phoneText.setText(TextUtils.isEmpty(this.poi.tel) ? "暂无" : this.poi.tel);
        this.phoneText.setOnClickListener(new MapCallClickListener(this));
        this.nameText = this.findViewById(R.id.tv_name);
        this.nameText.setText(this.poi.name);
        this.addressText = this.findViewById(R.id.tv_address);
        this.addressText.setText(this.poi.address);
        this.addressText.setOnClickListener(new NaviClickListener(this));
    }

    public class PhotosBannerAdapter extends BannerAdapter<String, MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder> {
        public PhotosBannerAdapter(List<String> mData) {
            super(mData);
        }

        /**
         * Builds each page as a bare ImageView that the holder keeps for binding.
         */
        public MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder createImageHolder(ViewGroup parent) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each page fills the banner.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder(imageView);
        }

        @Override
        public MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return this.createImageHolder(parent);
        }

        @Override
        public void onBindView(MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder holder, String data, int position, int size) {
            this.loadImage(holder, data);
        }

        public void loadImage(MapSearchDetailActivity.PhotosBannerAdapter.BannerViewHolder holder, String data) {
            // Loads the url for this page position into the holder's image, using the activity as
            // Context.
            ImageUtil.getInstance().displayImage(MapSearchDetailActivity.this.self, data, holder.imageView);
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
