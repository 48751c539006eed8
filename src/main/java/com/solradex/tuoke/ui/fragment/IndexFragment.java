/*
 * Builds the home screen. Four search entries each get a listener holding this fragment. The
 * WeChat tool image is shown or removed by the account setting and opens WxPlugActivity through
 * onClick. The banner list is configured and then handed to a home-list request whose result goes
 * to IndexListCallback. BannerAdapter2 binds each TuokeSupportServicesDO to an image loaded with
 * Glide and a ContactDialogClickListener.
 */
package com.solradex.tuoke.ui.fragment;

import app.listeners.CompanySearchClickListener;
import app.listeners.ContactDialogClickListener;
import app.listeners.IndexListCallback;
import app.listeners.MapSearchClickListener;
import app.listeners.MobileSearchClickListener;
import app.listeners.ZhaopinClickListener;

import app.base.helper.util.AccountUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TuokeSupportServicesDO;
import com.solradex.tuoke.ui.WxPlugActivity;
import com.solradex.tuoke.ui.widget.SpaceTypeDecoration;

import java.util.List;

/**
 * 首页fragment
 */
public class IndexFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public RecyclerView fetchRecyclerView;
    public ImageView wxToolImage;

    /**
     * In the shown code only the WeChat tool image registers this listener, and the switch handles
     * only its id; a click from any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        AccountUtils.getArea();
        AccountUtils.getCity();
        switch (v.getId()) {
            case R.id.wx_tool_iv:
                Intent intent = new Intent(getContext(), WxPlugActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView.findViewById(R.id.ll_qysj).setOnClickListener(new CompanySearchClickListener(this));
        rootView.findViewById(R.id.rl_dtsj).setOnClickListener(new MapSearchClickListener(this));
        rootView.findViewById(R.id.rl_yyssj).setOnClickListener(new MobileSearchClickListener(this));
        rootView.findViewById(R.id.ll_zpsj).setOnClickListener(new ZhaopinClickListener(this));

        fetchRecyclerView = rootView.findViewById(R.id.fetch_rv);
        wxToolImage = rootView.findViewById(R.id.wx_tool_iv);
        // The list gets its decoration, layout manager and nested-scrolling setting before the
        // request at the end of this method is sent, so it is configured before any result
        // arrives.
        fetchRecyclerView.addItemDecoration(new SpaceTypeDecoration(15, 5));
        fetchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fetchRecyclerView.setNestedScrollingEnabled(false);
        // GONE removes the image from the layout entirely when WeChat is disabled; the click
        // listener is set either way.
        if (AccountUtils.isWechatEnabled()) {
            wxToolImage.setVisibility(View.VISIBLE);
        } else {
            wxToolImage.setVisibility(View.GONE);
        }
        wxToolImage.setOnClickListener(this);
        // 查询 首页banner 列表接口
        new Api().getHomeFetchList(new IndexListCallback(this));
    }

    // 对接banner
    public class BannerAdapter2 extends RecyclerView.Adapter {

        /**
         * The constructor stores the given list as is. Later changes to that list show only after
         * the adapter is notified, and a null list fails in getItemCount.
         */
        public List<TuokeSupportServicesDO> banners;
        public IndexFragment fragment = IndexFragment.this;

        public BannerAdapter2(List<TuokeSupportServicesDO> banners) {
            this.banners = banners;
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {

            public ImageView bannerImage;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.item_banner_iv);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Because this is a raw Adapter, the holder arrives as RecyclerView.ViewHolder. The
            // cast holds because onCreateViewHolder returns a BannerViewHolder for every viewType.
            BannerViewHolder bvh = (BannerViewHolder)holder;

            TuokeSupportServicesDO bannerDO = banners.get(position);
            // getContext() resolves to the enclosing fragment's method, since the adapter has none
            // of its own.
            Glide.with(getContext()).load(bannerDO.getImg()).into(bvh.bannerImage);

            // Here "this" is the adapter, not the fragment; the listener also gets the bound
            // banner, so each row's tap carries its own item.
            bvh.itemView.setOnClickListener(new ContactDialogClickListener(this, bannerDO));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated against parent for its layout params but not attached, because
            // RecyclerView attaches holders itself.
            View bannerView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_home_fetch_banner, parent, false);
            return new BannerViewHolder(bannerView);
        }
    }
}
