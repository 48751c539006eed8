/*
 * Fills the friend-request verification message box with a preset greeting for whichever of five
 * remark buttons in the custom XRadioGroup is checked. It then moves the cursor to the end, so
 * further typing appends to the greeting.
 */
package app.addfriend.listener;

import app.base.helper.util.AccountUtils;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.lib.accessibility.view.XRadioGroup;
import com.solradex.tuoke.R;

public final class WxRemarkRadioListener implements XRadioGroup.OnCheckedChangeListener {

    public final WxReadyAddActivity activity;

    public WxRemarkRadioListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemarkChecked(XRadioGroup group, int checkedId) {
        // The greeting replaces anything already typed; an id that matches none of the five
        // buttons leaves the box unchanged.
        if (checkedId == R.id.remark1_rbtn) {
            activity.verifyMsgEdit.setText("你好");
            AccountUtils.moveCursorToEnd(activity.verifyMsgEdit);
        } else if (checkedId == R.id.remark2_rbtn) {
            activity.verifyMsgEdit.setText("来自手机通讯录");
            AccountUtils.moveCursorToEnd(activity.verifyMsgEdit);
        } else if (checkedId == R.id.remark3_rbtn) {
            activity.verifyMsgEdit.setText("哈喽");
            AccountUtils.moveCursorToEnd(activity.verifyMsgEdit);
        } else if (checkedId == R.id.remark4_rbtn) {
            activity.verifyMsgEdit.setText("哈喽？");
            AccountUtils.moveCursorToEnd(activity.verifyMsgEdit);
        } else if (checkedId == R.id.remark5_rbtn) {
            activity.verifyMsgEdit.setText("嗨，在干嘛？");
            AccountUtils.moveCursorToEnd(activity.verifyMsgEdit);
        }
    }

}
