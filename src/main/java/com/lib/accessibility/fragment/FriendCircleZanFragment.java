/*
 * Likes a friend's Moments posts one by one. The null content hint makes BaseToolFragment hide the
 * message field and skip its check, so only the like count is required. Hint type 6 goes to
 * HintTextSetter.
 */
package com.lib.accessibility.fragment;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.FriendZanRefreshCallback;
import app.fragment.callback.FriendZanStartCallback;

public class FriendCircleZanFragment extends BaseToolFragment {

    @Override
    public String getDesc() {
        return "进入好友的朋友圈，给其动态逐条点赞";
    }

    @Override
    public String getContentHint() {
        return null;
    }

    @Override
    public String getCountHint() {
        return "请输入点赞条数";
    }

    @Override
    public int getHintType() {
        return 6;
    }

    @Override
    public RefreshServiceDialog.RefreshCallback refreshAction() {
        return new FriendZanRefreshCallback(this);
    }

    @Override
    public StartToolDialog.StartCallback startAction() {
        return new FriendZanStartCallback(this);
    }
}
