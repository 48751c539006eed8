/*
 * Sets up the friend-remark tool, which adds a remark prefix to contacts one by one, on the shared
 * tool screen with its start and refresh actions and its two hints.
 */
package com.lib.accessibility.activity.addfriend;

import android.os.Bundle;

import com.lib.accessibility.activity.BaseToolActivity;
import com.solradex.tuoke.R;

import app.addfriend.listener.FriendRemarkRefreshAction;
import app.addfriend.listener.FriendRemarkStartAction;

public class FriendRemarkActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new FriendRemarkStartAction(this);
        refreshAction = new FriendRemarkRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "好友备注", "给通讯录好友逐个加上备注前缀",
                "请输入备注", "请输入备注人数", 0);
    }
}
