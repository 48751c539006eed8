/*
 * Puts one of four preset remark labels into the remark box when the matching custom-remark radio
 * button is checked, and places the cursor after the label so the user can extend it.
 */
package app.addfriend.listener;

import android.widget.RadioGroup;

import app.base.helper.util.AccountUtils;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.solradex.tuoke.R;

public final class WxCustomRemarkRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final WxReadyAddActivity activity;

    public WxCustomRemarkRadioListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // A chosen label overwrites whatever was typed before; any other id, including -1 from a
        // cleared group, leaves the text as it is.
        if (checkedId == R.id.custom_remark1_rbtn) {
            activity.remarkEdit.setText("客户");
            AccountUtils.moveCursorToEnd(activity.remarkEdit);
        } else if (checkedId == R.id.custom_remark2_rbtn) {
            activity.remarkEdit.setText("同行");
            AccountUtils.moveCursorToEnd(activity.remarkEdit);
        } else if (checkedId == R.id.custom_remark3_rbtn) {
            activity.remarkEdit.setText("宝妈");
            AccountUtils.moveCursorToEnd(activity.remarkEdit);
        } else if (checkedId == R.id.custom_remark4_rbtn) {
            activity.remarkEdit.setText("日期");
            AccountUtils.moveCursorToEnd(activity.remarkEdit);
        }

    }

}
