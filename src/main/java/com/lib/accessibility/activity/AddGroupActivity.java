package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.AddGroupStartAction;
import app.listener.binding.AddGroupRefreshAction;

public class AddGroupActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new AddGroupStartAction(this);
        refreshAction = new AddGroupRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "自动加群好友", "在微信群成员列表中逐个发送好友申请", "请输入验证消息", "请输入添加人数", 10);
    }
}
