package com.solradex.tuoke.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.common.data.cache.disk.store.ObjectCache;
import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import java.time.Duration;
import java.util.List;

import org.junit.Before;

/** What the company search tests share: a signed-in user (member or not), the search, its rows. */
public abstract class CompanySupport extends ScreenSupport {

    protected UserDO user;

    @Before
    public void forgetRegion() {
        // the chosen region is kept in a static between tests
        for (String key : new String[]{"provinceDO", "cityDO", "countyDO"}) {
            ObjectCache.Holder.INSTANCE.put(key, null);
        }
    }

    /** Signs in and binds the user map as the login screen does; vip: a member first. */
    protected void signInAs(boolean vip) {
        user = signIn("13700000007");
        if (vip) {
            server.account.grantVip(user.id, 1, 1);
        }
        new LoginSuccessCallback(UserInfoManager.getInstance(), null).onLoginSuccess(user);
        waitUntil(() -> UserInfoManager.getInstance().getUserMapId() != -1
                && (!vip || UserInfoManager.getInstance().canUseVipFeature()));
    }

    /** The search screen of a signed-in user, its filter options loaded. */
    protected CompanySearchNewActivity openSearch(boolean vip) {
        signInAs(vip);
        CompanySearchNewActivity search = launch(CompanySearchNewActivity.class);
        waitUntil(() -> search.filterParams != null);
        return search;
    }

    /** Opens the drawer panel under that label, taps the options and confirms the panel. */
    protected static void panel(CompanySearchNewActivity search, TextView label, String... options) {
        label.performClick();
        slide(search);
        for (String option : options) {
            tapText(search.slideRightLayout, option);
        }
        search.slideRightLayout.findViewById(R.id.btn_confirm).performClick();
        slide(search);
    }

    /** Lets the drawer finish sliding: the host draws no frames, so its scroller is stepped here. */
    protected static void slide(CompanySearchNewActivity search) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            search.drawerLayout.computeScroll();
        }
    }

    /** Taps search and opens the results, first page in. */
    protected static CompanySearchResultNewActivity search(CompanySearchNewActivity search) {
        search.confirmButton.performClick();
        CompanySearchResultNewActivity result = follow(CompanySearchResultNewActivity.class);
        waitUntil(() -> result.totalSizeView.getText().length() > 0 && !result.loadingDialog.isShowing());
        return result;
    }

    /** The search_param of the latest search the server got. */
    protected JSONObject sent() {
        List<String> params = server.company.searchParams;
        return JSON.parseObject(params.get(params.size() - 1));
    }

    /** The shown row of a result list at that position. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Taps the shown text under root that reads exactly text. */
    protected static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
