/*
 * Sends pictures plus text to friends, one at a time. It adds a picture row to the shared tool
 * screen. Tapping the row opens PictureSelectorActivity, and the returned paths replace pictures.
 * checkInput will not start the tool until at least one picture has been chosen.
 */
package com.lib.accessibility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.solradex.tuoke.R;

import java.util.ArrayList;

import app.common.base.util.ToastUtil;
import app.listener.binding.PicMsgRefreshAction;
import app.listener.binding.PicMsgStartAction;

/**
 * Picture and text to many friends: the pictures come from the picture picker.
 */
public class PicMsgSendActivity extends BaseToolActivity {

    /**
     * Request code for the picker; onActivityResult only takes results that come back with it.
     */
    public static final int REQUEST_PICTURES = 101;

    public TextView picturesText;
    /**
     * Starts empty rather than null, so checkInput can call isEmpty() before any picker result
     * arrives.
     */
    public ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new PicMsgStartAction(this);
        refreshAction = new PicMsgRefreshAction(this);
        setupTool(R.layout.activity_wx_pic_msg, "图文群发", "把图片和文字逐个发送给微信好友",
                "请输入文字内容", "请输入最多发送人数", 0);
        picturesText = findViewById(R.id.tv_pictures);
        // Reuses the base class's click listener; onClick below takes the picture row and passes
        // every other view on to super.onClick.
        picturesText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pictures) {
            PictureSelectorActivity.startForResult(this, PictureSelectorActivity.MODE_IMAGE, 9, REQUEST_PICTURES);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (not RESULT_OK) or missing data leaves the earlier selection
        // unchanged.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK && data != null) {
            pictures = data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
            // The label shows how many pictures came back, for example 3 paths give "已选择3张图片".
            picturesText.setText("已选择" + pictures.size() + "张图片");
        }
    }

    @Override
    public boolean checkInput() {
        // Checked before the base checks, so with no pictures only "请选择图片" is shown, even if the
        // text or count is also missing.
        if (pictures.isEmpty()) {
            ToastUtil.show("请选择图片");
            return false;
        }
        return super.checkInput();
    }
}
