/*
 * Shows the remark box and the custom-remark radio group together only while the wx_remark3_group
 * option is checked, and hides both for any other choice.
 */
package app.addfriend.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.solradex.tuoke.R;

public final class WxRemarkGroupToggleListener implements RadioGroup.OnCheckedChangeListener {

    public final WxReadyAddActivity activity;

    public WxRemarkGroupToggleListener(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.wx_remark3_group) {
            activity.remarkEdit.setVisibility(View.VISIBLE);
            activity.customRemarkGroup.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden views take no layout space; a -1 id from a
            // cleared group also lands here.
            activity.remarkEdit.setVisibility(View.GONE);
            activity.customRemarkGroup.setVisibility(View.GONE);
        }
    }

}
