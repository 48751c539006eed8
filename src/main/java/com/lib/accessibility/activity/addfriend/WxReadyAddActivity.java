/*
 * Adds phone numbers as WeChat friends on the shared tool screen. onCreate fills the numbers box
 * from the "json" extra, one number per line. It then wires three listeners: the
 * verification-message presets, the custom-remark choices and the remark mode. checkInput replaces
 * the base checks entirely. It needs at least one valid number, and a non-blank remark when the
 * third remark mode is chosen.
 */
package com.lib.accessibility.activity.addfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.lib.accessibility.activity.BaseToolActivity;
import com.lib.accessibility.view.XRadioGroup;
import com.solradex.tuoke.R;

import app.addfriend.listener.WxCustomRemarkRadioListener;
import app.addfriend.listener.WxReadyRefreshAction;
import app.addfriend.listener.WxReadyStartAction;
import app.addfriend.listener.WxRemarkGroupToggleListener;
import app.addfriend.listener.WxRemarkRadioListener;
import app.common.base.util.ToastUtil;
import app.res.ids.AddFriendHelper;

/**
 * Adds numbers as WeChat friends: the numbers (one a line, filled from extra json), the
 * verification message with its presets, and the remark (none, the number, or a custom one).
 */
public class WxReadyAddActivity extends BaseToolActivity {

    public EditText phonesEdit;
    public EditText verifyMsgEdit;
    public XRadioGroup verifyMsgGroup;
    public RadioGroup remarkModeGroup;
    public EditText remarkEdit;
    public RadioGroup customRemarkGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new WxReadyStartAction(this);
        refreshAction = new WxReadyRefreshAction(this);
        // Both hints are null because this screen uses its own fields, which checkInput below
        // validates.
        setupTool(R.layout.activity_wx_ready_add, "自动加微信", "用手机号逐个搜索并添加微信好友",
                null, null, 0);
        phonesEdit = findViewById(R.id.et_phones);
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            // Joining with "\n" gives one number per line, and checkInput splits on line breaks.
            phonesEdit.setText(TextUtils.join("\n", JSON.parseArray(json, String.class)));
        }
        verifyMsgEdit = findViewById(R.id.et_verify_msg);
        verifyMsgGroup = findViewById(R.id.rg_verify_msg);
        verifyMsgGroup.setOnCheckedChangeListener(new WxRemarkRadioListener(this));
        remarkEdit = findViewById(R.id.et_remark);
        customRemarkGroup = findViewById(R.id.rg_custom_remark);
        customRemarkGroup.setOnCheckedChangeListener(new WxCustomRemarkRadioListener(this));
        remarkModeGroup = findViewById(R.id.rg_remark_mode);
        remarkModeGroup.setOnCheckedChangeListener(new WxRemarkGroupToggleListener(this));
        // The custom-remark field and its choices start hidden.
        remarkEdit.setVisibility(View.GONE);
        customRemarkGroup.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInput() {
        boolean hasPhone = false;
        // Splits on any run of CR, LF, ',', ';' or their full-width forms '，' and '；'. For example
        // "a，b\n\nc" gives "a", "b" and "c".
        for (String line : phonesEdit.getText().toString().split("[\\r\\n,;，；]+")) {
            // OR-ing means a single valid entry passes. Invalid entries alongside it are not
            // rejected here.
            hasPhone |= AddFriendHelper.isValidPhone(line.trim());
        }
        if (!hasPhone) {
            ToastUtil.show("请输入手机号");
            return false;
        }
        // The remark is only required in the custom-remark mode; the other modes pass with the
        // field empty.
        if (remarkModeGroup.getCheckedRadioButtonId() == R.id.wx_remark3_group
                && remarkEdit.getText().toString().trim().isEmpty()) {
            ToastUtil.show("请输入备注");
            return false;
        }
        return true;
    }
}
