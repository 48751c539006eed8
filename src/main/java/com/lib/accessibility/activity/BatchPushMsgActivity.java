/*
 * Sets up the bulk-message tool on the shared tool screen: BatchPushStartAction runs it,
 * BatchPushRefreshAction handles refresh, and setupTool gets its title, description and two input
 * hints.
 */
package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.BatchPushStartAction;
import app.listener.binding.BatchPushRefreshAction;

public class BatchPushMsgActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new BatchPushStartAction(this);
        refreshAction = new BatchPushRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "一键群发", "把消息逐个发送给微信好友", "请输入群发内容", "请输入最多发送人数", 0);
    }
}
