/*
 * Hosts the main screen as four fragment tabs, handles double-back-to-exit, and checks the login
 * session on each resume. onCreate builds one tab for each index of three parallel arrays
 * (fragment class, icon, title), uses the title as the tab tag, then styles the tabs and starts
 * refreshing the user's map and VIP info. onTabChanged restyles the tab labels and maps the tag
 * back to an index in currentTabIndex. onResume asks UserSession for the login state; if the
 * account has been logged in elsewhere, cached user info and the session are cleared and login is
 * started again.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;
import app.base.common.data.cache.CacheManager;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.common.account.stats.event.EventTracker;
import common.base.user.support.event.UserStateListener;
import common.helper.app.util.AppHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.fragment.CustomerFragment;
import com.solradex.tuoke.ui.fragment.IndexFragment;
import com.solradex.tuoke.ui.fragment.MineFragment;
import com.solradex.tuoke.ui.fragment.ToolsFragment;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity implements TabHost.OnTabChangeListener {

    /**
     * Selects the starting tab in onCreate; onTabChanged then keeps it in step with the tab the
     * user picks.
     */
    public int currentTabIndex = 0; //标签当前索引
    /**
     * Index i of this array, tabIconRes and tabTitles together describe one tab, so all three
     * arrays must have the same length and order.
     */
    public Class[] tabFragmentClasses = new Class[]{
            IndexFragment.class, CustomerFragment.class, ToolsFragment.class, MineFragment.class};
    public int[] tabIconRes = new int[]{
            R.drawable.tab_index_selector, R.drawable.tab_customer_selector,
            R.drawable.tab_tools_selector, R.drawable.tab_mine_selector};
    public String[] tabTitles = new String[]{"数据", "客户", "工具", "我的"};
    public FragmentTabHost tabHost;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime;

    public static void start(Context context) {
        AppHelper.startActivity(context, HomeActivity.class);
    }

    /**
     * Every indicator view must contain tv_title. The selected tab gets the selected color; all
     * others get the normal color.
     */
    public final void updateTabTextStyles(TabHost host) {
        for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {

            View view = host.getTabWidget().getChildAt(i);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setTextSize(13);
            if (host.getCurrentTab() == i) {
                textView.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            } else {
                textView.setTextColor(getResources().getColor(R.color.tab_text_color));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ToastUtil.setupActivity(this);

        tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        FrameLayout container = (FrameLayout) findViewById(R.id.realtabcontent);
        // setup must be called before addTab; otherwise the host has no fragment manager or
        // content container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < tabFragmentClasses.length; ++i) {
            // The title doubles as the tab tag, and onTabChanged depends on that to find the
            // index.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]);
            View indicatorView = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
            ImageView iconImageView = indicatorView.findViewById(R.id.iv_icon);
            iconImageView.setImageResource(tabIconRes[i]);
            TextView titleTextView = indicatorView.findViewById(R.id.tv_title);
            titleTextView.setText(tabTitles[i]);
            tabSpec = tabSpec.setIndicator(indicatorView);
            tabHost.addTab(tabSpec, tabFragmentClasses[i], null);
        }
        tabHost.setOnTabChangedListener(this);
        // Styles are applied here directly, so the first tab is colored correctly whether or not
        // the change listener fires.
        tabHost.setCurrentTab(currentTabIndex);
        updateTabTextStyles(tabHost);

        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // Refreshes the user's map and VIP info each time this screen is created.
        userInfoManager.refreshUserMapInfo();
        userInfoManager.refreshUserVipInfo();

        EventTracker.track("OPEN_INDEX");

        Log.e("ssss", "" + AccountUtils.getStatusText());
    }

    @Override
    public void onTabChanged(String tabId) {
        LogUtils.log("tabId:" + tabId);
        // The styles are updated before the empty-tag check, so labels are recolored even when the
        // tag is empty.
        updateTabTextStyles(tabHost);
        if (TextUtils.isEmpty(tabId)) {
            return;
        }

        // The tag is matched against the titles; for example "工具" gives index 2. An unknown tag
        // leaves currentTabIndex unchanged.
        for (int i = 0; i < tabTitles.length; ++i) {
            if (tabId.equals(tabTitles[i])) {
                currentTabIndex = i;
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a press at time t, a second press at t+1500 ms closes the app, while a press at
            // t+2500 ms only shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {// 如果两次按键时间间隔大于2000毫秒，则不退出
                System.out.println(1);
                Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_LONG).show();
                // 更新 lastBackPressTime
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventTracker.track("EXIT_APP");
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The session is checked every time the screen resumes, including when the user returns
        // from other screens.
        UserSession.checkState(new UserStateListener() {
            @Override
            public void onKickedOut() {
                // 账号已在其它设备登录
                ToastUtil.showToast("该账号已经被其他设备登录，请重新登录");
                Objects.requireNonNull(UserInfoManager.getInstance());
                // The cached map and VIP info are removed before the session is cleared and login
                // starts, so no data from the old session remains.
                CacheManager.getInstance().remove("CACHE_KEY_USER_MAP_INFO");
                CacheManager.getInstance().remove("CACHE_KEY_USER_VIP_INFO");
                UserSession.clear();
                UserInfoManager.getInstance().login(HomeActivity.this);
            }

            @Override
            public void onUserInfo(UserDO userDO) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
