/*
 * Sends a message to starred friends one by one. It fills BaseToolFragment's hooks with a content
 * hint and a count hint, so both fields show and are required. FavFriendRefreshCallback and
 * FavFriendStartCallback get this fragment.
 */
package com.lib.accessibility.fragment;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.FavFriendRefreshCallback;
import app.fragment.callback.FavFriendStartCallback;

public class FavFriendFragment extends BaseToolFragment {

    @Override
    public String getDesc() {
        return "把消息逐个发送给星标好友";
    }

    @Override
    public String getContentHint() {
        return "请输入群发内容";
    }

    @Override
    public String getCountHint() {
        return "请输入最多发送人数";
    }

    @Override
    public int getHintType() {
        return 0;
    }

    @Override
    public RefreshServiceDialog.RefreshCallback refreshAction() {
        return new FavFriendRefreshCallback(this);
    }

    @Override
    public StartToolDialog.StartCallback startAction() {
        return new FavFriendStartCallback(this);
    }
}
