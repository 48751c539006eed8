/*
 * Sets up the group-member remark tool on the shared tool screen with its start and refresh
 * actions, a remark hint, a count hint and the number 10.
 */
package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.GroupRemarkStartAction;
import app.listener.binding.GroupRemarkRefreshAction;

public class GroupRemarkActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new GroupRemarkStartAction(this);
        refreshAction = new GroupRemarkRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "群成员备注", "给微信群成员逐个设置备注", "请输入备注", "请输入备注人数", 10);
    }
}
