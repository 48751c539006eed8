/*
 * A membership centre with a tab and a pager page for each membership type offered: personal and
 * company. openVipCenter lets only logged-in users in and sends others to login. onCreate cuts the
 * tabs to one when the user already holds a valid membership, before the pager adapter is built
 * from the titles and fragments arrays. Tab changes go to VipTabSelectedListener, and
 * setTopImageForType swaps the header image by level.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.common.account.stats.event.EventTracker;
import app.phone.UserInfoManager;
import app.ui.listener.VipCenterCloseClickListener;
import app.ui.listener.VipTabSelectedListener;
import app.base.helper.util.AccountUtils;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.fragment.CompanyVipCenterFragment;
import com.solradex.tuoke.ui.fragment.PersonalVipCenterFragment;

public class VipCenterActivity extends AppCompatActivity {

    public ImageView topImage;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MyFragmentAdapter pagerAdapter;

    public boolean isLoaded;

    /**
     * Shows a login prompt and starts the login flow instead of opening the screen when no account
     * is logged in.
     */
    public static void openVipCenter(Context context){
        if (!AccountUtils.isLoggedIn()) {
            ToastUtil.showToast("请先登录");
            UserInfoManager.getInstance().login(context);
        } else {
            AccountUtils.startActivity(context, VipCenterActivity.class);
        }
    }

    /**
     * The default pages for users without a valid membership; titles and fragments are matched by
     * index and must stay the same length.
     */
    public String[] titles = {"个人会员", "企业会员"};
    public Fragment[] fragments = new Fragment[]{
            new PersonalVipCenterFragment(),
            new CompanyVipCenterFragment()
    };

    /**
     * Levels 1 to 4 each map to their own header drawable; any other value leaves the current
     * image unchanged.
     */
    public void setTopImageForType(int verifyLevel) {
        switch (verifyLevel) {
            case 1:
                topImage.setImageResource(R.drawable.img_grhy_beijing);
                break;
            case 2:
                topImage.setImageResource(R.drawable.img_hyzx_grhy_beijing);
                break;
            case 3:
                topImage.setImageResource(R.drawable.img_qyhy_beijing);
                break;
            case 4:
                topImage.setImageResource(R.drawable.img_hyzx_qyhy_beijing);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        ToastUtil.adjustTitleBar(this);

        EventTracker.trackEvent("进入到会员中心界面");

        findViewById(R.id.iv_back).setOnClickListener(new VipCenterCloseClickListener(this));

        // The advanced check comes first, so a user valid for both sees only the company tab; a
        // user valid for neither keeps both default tabs.
        if (UserInfoManager.getInstance().isAdvancedVipValid()) {
            titles = new String[]{"企业会员"};
            fragments = new Fragment[] {
                    new CompanyVipCenterFragment()
            };
        } else if (UserInfoManager.getInstance().isBasicVipValid()) {
            titles = new String[]{"个人会员"};
            fragments = new Fragment[] {
                    new PersonalVipCenterFragment()
            };
        }

        topImage = findViewById(R.id.iv_top);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        //将tabLayout和viewPager进行关联
        tabLayout.setupWithViewPager(viewPager);

        //创建adapter适配器，传入fragment
        pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //将adapter适配器绑定到viewpager中
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addOnTabSelectedListener(new VipTabSelectedListener(this));
        // Called after the pager is built, so the tab choice above uses the membership state
        // already held locally.
        UserInfoManager.getInstance().refreshUserMapInfo();
    }


    /**
     * Pages over the fixed arrays it is given; the count comes from fragments, so titles needs at
     * least that many entries.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public final Fragment[] fragments;
        public final String[] titles;

        /**
         * 传入fragment数组和对应的title
         */
        public MyFragmentAdapter(@NonNull FragmentManager fm, Fragment[] fragments, String[] titles) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page's fragment reaches the resumed state.
            super(fm, 1);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
