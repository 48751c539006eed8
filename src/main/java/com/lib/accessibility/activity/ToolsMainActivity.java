/*
 * Hub screen for the WeChat tools. onCreate makes this screen the click listener for every entry
 * in TOOL_IDS. It also registers the screen with WxPlugManager and shows the search entry only
 * when an app callback is set. onClick first requires this app's accessibility service to be
 * enabled. It then opens the tool's activity, hosts a fragment through FragmentHostActivity, asks
 * for contacts permission, or calls the callback's search. onDestroy removes the registration only
 * if it still points at this screen.
 */
package com.lib.accessibility.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.lib.accessibility.fragment.FavFriendFragment;
import com.lib.accessibility.fragment.FavGroupFragment;
import com.lib.accessibility.fragment.FriendCircleZanFragment;
import com.lib.accessibility.fragment.SportPostsFragment;
import com.lib.accessibility.fragment.ZanCommentFragment;
import com.lib.accessibility.permissions.RxPermissions;
import com.solradex.tuoke.R;

import app.assist.core.manager.WxPlugManager;
import app.assist.core.prompt.RefreshPrompt;
import app.common.base.util.ToastUtil;
import app.listener.binding.ContactsImportSubscriber;
import app.res.ids.AddFriendHelper;

/**
 * The WeChat tools' hub: every tool opens from here once isServiceRunning() holds (the
 * accessibility service is on), else showServiceDisabledTip().
 */
public class ToolsMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onCreate gives each of these views this screen as its click listener. An id added here also
     * needs its own branch in onClick; without one, a tap passes the service check and then does
     * nothing.
     */
    public static final int[] TOOL_IDS = {
            R.id.tv_tool_ready_add, R.id.tv_tool_contacts, R.id.tv_tool_search, R.id.tv_tool_batch_push,
            R.id.tv_tool_pic_msg, R.id.tv_tool_add_group, R.id.tv_tool_nearby, R.id.tv_tool_sport,
            R.id.tv_tool_sport_like, R.id.tv_tool_zan_comment, R.id.tv_tool_friend_zan, R.id.tv_tool_timed_zan,
            R.id.tv_tool_fav_friend, R.id.tv_tool_fav_group, R.id.tv_tool_friend_manage,
            R.id.tv_tool_group_remark, R.id.tv_tool_friend_remark,
    };

    public Activity activity;
    public Context context;
    public View searchEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_tools_main);
        ToastUtil.setupActivity(this);
        activity = this;
        context = this;
        // Publishes this screen to the shared manager so other code can reach the open hub;
        // onDestroy clears it again.
        WxPlugManager.getInstance().plugActivity = this;
        ((TextView) findViewById(R.id.tv_title)).setText("微信助手");
        findViewById(R.id.iv_back).setOnClickListener(this);
        for (int id : TOOL_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        loadData();
        searchEntry = findViewById(R.id.tv_tool_search);
        // numbers from searches need the app's callback
        searchEntry.setVisibility(WxPlugManager.getInstance().callback == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WxPlugManager manager = WxPlugManager.getInstance();
        // Clears the reference only while it is still this screen, so a newer hub that has since
        // registered is not unset when an older one is destroyed.
        if (manager.plugActivity == this) {
            manager.plugActivity = null;
        }
    }

    /** The tools run inside WeChat through this app's accessibility service. */
    public boolean isServiceRunning() {
        // The setting lists the enabled services as component names joined by ':', e.g.
        // "pkgA/.Svc:pkgB/.Other". It is null when nothing has been set.
        String services = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Matching "package/" accepts any accessibility service of this package, whichever class
        // name follows the slash.
        return services != null && services.contains(getPackageName() + "/");
    }

    public void showServiceDisabledTip() {
        // The prompt's action calls AddFriendHelper.refresh with this screen's context.
        new RefreshPrompt(this, new RefreshPrompt.RefreshAction() {
            @Override
            public void run() {
                AddFriendHelper.refresh(context);
            }
        }).show();
    }

    /**
     * Sets up the hub's data before its entries show. The hub has none of its own, and keeps the
     * callback the app registered before opening it.
     */
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is handled before the service check, so it works even while the service is off.
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (!isServiceRunning()) {
            showServiceDisabledTip();
            return;
        }
        if (id == R.id.tv_tool_ready_add) {
            open(WxReadyAddActivity.class);
        } else if (id == R.id.tv_tool_contacts) {
            // Asks for READ_CONTACTS; ContactsImportSubscriber receives the grant result and goes
            // on from there.
            new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(new ContactsImportSubscriber(this));
        } else if (id == R.id.tv_tool_search) {
            // Only reachable while the entry is visible, and onCreate shows it only when the
            // callback was non-null.
            WxPlugManager.getInstance().callback.openSearch();
        } else if (id == R.id.tv_tool_batch_push) {
            open(BatchPushMsgActivity.class);
        } else if (id == R.id.tv_tool_pic_msg) {
            open(PicMsgSendActivity.class);
        } else if (id == R.id.tv_tool_add_group) {
            open(AddGroupActivity.class);
        } else if (id == R.id.tv_tool_nearby) {
            open(AddNearbyActivity.class);
        } else if (id == R.id.tv_tool_sport) {
            open(SportPostsActivity.class);
        } else if (id == R.id.tv_tool_sport_like) {
            FragmentHostActivity.start(this, SportPostsFragment.class, "运动回赞");
        } else if (id == R.id.tv_tool_zan_comment) {
            open(ZanCommentActivity.class);
        } else if (id == R.id.tv_tool_friend_zan) {
            FragmentHostActivity.start(this, FriendCircleZanFragment.class, "好友朋友圈点赞");
        } else if (id == R.id.tv_tool_timed_zan) {
            FragmentHostActivity.start(this, ZanCommentFragment.class, "定时点赞评论");
        } else if (id == R.id.tv_tool_fav_friend) {
            FragmentHostActivity.start(this, FavFriendFragment.class, "星标好友群发");
        } else if (id == R.id.tv_tool_fav_group) {
            FragmentHostActivity.start(this, FavGroupFragment.class, "保存的群群发");
        } else if (id == R.id.tv_tool_friend_manage) {
            open(FriendManageActivity.class);
        } else if (id == R.id.tv_tool_group_remark) {
            open(GroupRemarkActivity.class);
        } else if (id == R.id.tv_tool_friend_remark) {
            open(FriendRemarkActivity.class);
        }
    }

    public void open(Class<? extends Activity> screen) {
        startActivity(new Intent(this, screen));
    }
}
