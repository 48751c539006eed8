/*
 * A tools screen whose service counts as running only for a logged-in VIP user; anyone else gets
 * the membership dialog. loadData registers a WxPlugCallback bound to this activity on the shared
 * WxPlugManager.
 */
package com.solradex.tuoke.ui;

import app.base.user.UserSession;
import app.customer.dialogs.VipDialog;
import app.assist.core.manager.WxPlugManager;

import com.blulioncn.user.api.domain.UserDO;
import com.lib.accessibility.activity.ToolsMainActivity;

/**
 * 需要会员才能展示的功能Activity
 */
public class WxPlugActivity extends ToolsMainActivity {
    // set in a static block, so reading it makes sure this class is initialised
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public boolean isServiceRunning() {
        // A null user (no session) and a non-VIP user both give false.
        UserDO udo = UserSession.getUser();
        if (udo != null && udo.isVip()) {
            return true;
        }
        return false;
    }

    @Override
    public void showServiceDisabledTip() {
        new VipDialog(activity).show();
    }

    @Override
    public void loadData() {
        // This replaces any callback already set on the shared manager instance.
        WxPlugManager.getInstance().callback = new WxPlugCallback(this);

    }

}
