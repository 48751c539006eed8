/*
 * Sends a message to the groups saved to contacts, one by one. Both the content and the
 * group-count field show and are required. FavGroupRefreshCallback and FavGroupStartCallback get
 * this fragment.
 */
package com.lib.accessibility.fragment;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.FavGroupRefreshCallback;
import app.fragment.callback.FavGroupStartCallback;

public class FavGroupFragment extends BaseToolFragment {

    @Override
    public String getDesc() {
        return "把消息逐个发送到保存到通讯录的群";
    }

    @Override
    public String getContentHint() {
        return "请输入群发内容";
    }

    @Override
    public String getCountHint() {
        return "请输入最多发送群数";
    }

    @Override
    public int getHintType() {
        return 0;
    }

    @Override
    public RefreshServiceDialog.RefreshCallback refreshAction() {
        return new FavGroupRefreshCallback(this);
    }

    @Override
    public StartToolDialog.StartCallback startAction() {
        return new FavGroupStartCallback(this);
    }
}
