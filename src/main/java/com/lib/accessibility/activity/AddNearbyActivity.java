package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.AddNearbyStartAction;
import app.listener.binding.AddNearbyRefreshAction;

public class AddNearbyActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new AddNearbyStartAction(this);
        refreshAction = new AddNearbyRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "附近的人", "向附近的人逐个打招呼并申请好友", "请输入打招呼内容", "请输入添加人数", 9);
    }
}
