package com.solradex.tuoke.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.user.UserSession;
import app.phone.UserInfoManager;

import com.blulioncn.user.api.domain.UserDO;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.ui.fragment.MineFragment;


import org.robolectric.shadows.ShadowToast;

/** The start, account and Home screens' common steps: starting signed in, the login screen, 我的. */
public abstract class ShellSupport extends ScreenSupport {

    /** Starts the app as a returning user: splash (loads the remote config), then Home. */
    protected HomeActivity startSignedIn(String phone) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).edit()
                .putBoolean("key_agree_privacy_policy", true).commit();
        signIn(phone);
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(splash::isFinishing);
        return follow(HomeActivity.class);
    }

    /** Signs in on the login screen the app opens on demand (binds the user map, reads VIP). */
    protected static UserDO loginOnDemand(String phone) {
        UserInfoManager.getInstance().login(app());
        return login(phone);
    }

    /** Fills in and sends the login screen the app has just started; waits for the user map. */
    protected static UserDO login(String phone) {
        LoginBaseActivity login = follow(LoginBaseActivity.class);
        login.phoneEdit.setText(phone);
        ShadowToast.reset();
        login.loginButton.performClick();
        waitUntil(() -> ShadowToast.showedToast("用户关系绑定成功"));
        return UserSession.getUser();
    }

    protected static MineFragment mine(HomeActivity home) {
        home.tabHost.setCurrentTabByTag("我的");
        settle();
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag("我的");
    }

    /** Leaves the tab and comes back, so 我的 draws itself again. */
    protected static MineFragment reopenMine(HomeActivity home) {
        home.tabHost.setCurrentTabByTag("数据");
        settle();
        return mine(home);
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        settle();
    }
}
