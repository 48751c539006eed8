package com.solradex.tuoke.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.assist.core.manager.WxPlugManager;
import app.res.ids.AddFriendHelper;
import app.ui.listener.SelectSearchResultListener;

/**
 * The app's side of the plug-in hub: it opens the company, map and operator searches, and the
 * numbers picked in their result menus come back here for the plug-in's add-friend list.
 */
public class WxPlugCallback implements WxPlugManager.Callback {

    public final WxPlugActivity activity;

    public WxPlugCallback(WxPlugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openSearch() {
        SelectSearchActivity.selectListener = new SelectSearchResultListener(this);
        activity.startActivity(new Intent(activity, SelectSearchActivity.class));
    }

    @Override
    public void onSelected(List<String> phones) {
        ArrayList<String> valid = new ArrayList<>();
        for (String phone : phones) {
            if (AddFriendHelper.isValidPhone(phone) && !valid.contains(phone)) {
                valid.add(phone);
            }
        }
        Intent intent = new Intent(activity, MailListAddActivity.class);
        intent.putExtra("isResources", false);
        intent.putExtra("json", JSON.toJSONString(valid));
        activity.startActivity(intent);
    }
}
