/*
 * Sets up the Moments like-and-comment tool on the shared tool screen with its start and refresh
 * actions, a comment hint, a count hint and the number 7.
 */
package com.lib.accessibility.activity;

import android.os.Bundle;

import com.solradex.tuoke.R;

import app.listener.binding.ZanCommentStartAction;
import app.listener.binding.ZanCommentRefreshAction;

public class ZanCommentActivity extends BaseToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new ZanCommentStartAction(this);
        refreshAction = new ZanCommentRefreshAction(this);
        setupTool(R.layout.activity_wx_tool, "朋友圈点赞评论", "给朋友圈动态逐条点赞并评论", "请输入评论内容", "请输入点赞条数", 7);
    }
}
