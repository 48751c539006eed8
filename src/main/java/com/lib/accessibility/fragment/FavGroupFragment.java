package com.lib.accessibility.fragment;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.FavGroupCallbackOne;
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
    public RefreshServiceDialog.RefreshCallback actionOne() {
        return new FavGroupCallbackOne(this);
    }

    @Override
    public StartToolDialog.StartCallback actionTwo() {
        return new FavGroupStartCallback(this);
    }
}
