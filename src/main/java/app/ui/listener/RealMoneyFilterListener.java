/*
 * Turns a selection from SelectRealMoneyFragment into a summary label and applies it to
 * CompanySearchNewActivity. The label goes into realMoneyText, the right drawer closes, and the
 * selection object is stored in filterParamJson.real_money. The RMB part is built first and the
 * dollar part second, joined by " | " when both are present. The reset callback does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectRealMoneyFragment;

import app.common.base.util.LogUtils;
import app.util.StringBuilderUtils;

public class RealMoneyFilterListener implements SelectRealMoneyFragment.OnRealMoneySelectListener {

    public final CompanySearchNewActivity activity;

    public RealMoneyFilterListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRealMoneySelected(FilterParamJsonDO.RealMoney realMoney) {

        // Logs the raw selection through its toString before any formatting.
        LogUtils.log(StringBuilderUtils.newBuilder("realMoney:").append(realMoney.toString()).toString());
        StringBuilder stringBuilder = new StringBuilder();
        FilterParamJsonDO.RMB rmb = realMoney.rmb;
        FilterParamJsonDO.Dollor dollor = realMoney.dollor;

        // An RMB part appears only when the range has a non-empty value, a start or an end. With
        // all three missing, no RMB text is written.
        if (!TextUtils.isEmpty(rmb.value) || rmb.start != null || rmb.end != null) {
            stringBuilder.append("人民币：");

            // A non-empty desc takes priority over the numeric bounds and is shown unchanged.
            if (!TextUtils.isEmpty(rmb.desc)) {
                stringBuilder.append(rmb.desc);
            } else {
                // If desc is empty and both bounds are null, the RMB part is entered only because
                // value is set, so just the "人民币：" prefix is written.
                Integer start = rmb.start;
                Integer end = rmb.end;
                // Bounds are in units of 万. Start 100 and end 500 give "100万元-500万元". Only end 50
                // gives "小于50万元". Only start 1000 gives "大于1000万元".
                if (start != null && end != null) {
                    stringBuilder.append(String.valueOf(start));
                    stringBuilder.append("万元");
                    stringBuilder.append("-");
                    stringBuilder.append(String.valueOf(end));
                    stringBuilder.append("万元");
                } else if (start == null && end != null) {
                    stringBuilder.append("小于");
                    stringBuilder.append(String.valueOf(end));
                    stringBuilder.append("万元");
                } else if (start != null && end == null) {
                    stringBuilder.append("大于");
                    stringBuilder.append(String.valueOf(start));
                    stringBuilder.append("万元");
                }
            }
        }

        if (!TextUtils.isEmpty(dollor.value) || dollor.start != null || dollor.end != null) {
            // The separator is added only when RMB text already exists, so a dollar-only selection
            // starts directly with "美元：".
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(" | ");
            }

            stringBuilder.append("美元：");
            if (!TextUtils.isEmpty(dollor.desc)) {
                stringBuilder.append(dollor.desc);
            } else {
                Integer start = dollor.start;
                Integer end = dollor.end;
                // Same layout with the 万美元 unit. For example, start 10 and end 50 give
                // "美元：10万美元-50万美元".
                if (start != null && end != null) {
                    stringBuilder.append(String.valueOf(start));
                    stringBuilder.append("万美元");
                    stringBuilder.append("-");
                    stringBuilder.append(String.valueOf(end));
                    stringBuilder.append("万美元");
                } else if (start == null && end != null) {
                    stringBuilder.append("小于");
                    stringBuilder.append(String.valueOf(end));
                    stringBuilder.append("万美元");
                } else if (start != null && end == null) {
                    stringBuilder.append("大于");
                    stringBuilder.append(String.valueOf(start));
                    stringBuilder.append("万美元");
                }
            }
        }

        // If neither currency qualifies, the label is set to an empty string, but the selection is
        // still stored below.
        activity.realMoneyText.setText(stringBuilder.toString());
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        // The selection object is stored, not the label text.
        activity.filterParamJson.real_money = realMoney;
    }

    @Override
    public void onRealMoneyReset() {

    }
}
