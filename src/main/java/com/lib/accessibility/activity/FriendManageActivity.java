/*
 * Sets up the friend-check tool on the shared tool screen with its start and refresh actions; the
 * null content hint is passed because this tool takes only a count.
 */
package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.FriendManageStartAction;
import app.listener.binding.FriendManageRefreshAction;

public class FriendManageActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new FriendManageStartAction(this);
        refreshAction = new FriendManageRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "检测僵尸粉", "逐个检测好友关系，找出删除或拉黑你的好友", null, "请输入检测人数", 0);
    }
}
