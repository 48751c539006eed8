package com.lib.accessibility.fragment;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.FavFriendCallbackOne;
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
    public RefreshServiceDialog.RefreshCallback actionOne() {
        return new FavFriendCallbackOne(this);
    }

    @Override
    public StartToolDialog.StartCallback actionTwo() {
        return new FavFriendStartCallback(this);
    }
}
