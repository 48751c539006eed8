/*
 * Formats a selection from SelectRegMoneyFragment into a label and applies it to
 * CompanySearchNewActivity. The label goes into regMoneyText, the right drawer closes, and the
 * selection is stored in filterParamJson.reg_money. The RMB text comes first and the dollar text
 * second, joined by " | " only when both exist. Resetting has no effect here.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectRegMoneyFragment;

import app.common.base.util.LogUtils;
import app.util.StringBuilderUtils;

public class RegMoneyFilterListener implements SelectRegMoneyFragment.OnRegMoneySelectListener {

    public final CompanySearchNewActivity activity;

    public RegMoneyFilterListener(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegMoneySelected(FilterParamJsonDO.RegMoney regMoney) {
        // Logs the raw selection through its toString before building the label.
        LogUtils.log(StringBuilderUtils.newBuilder("regMoney:").append(regMoney.toString()).toString());
        StringBuilder stringBuilder = new StringBuilder();
        FilterParamJsonDO.RMB rmb = regMoney.rmb;
        FilterParamJsonDO.Dollor dollor = regMoney.dollor;

        // The RMB section is written only when value is non-empty or a start or end bound exists.
        // Otherwise the label skips RMB entirely.
        if (!TextUtils.isEmpty(rmb.value) || rmb.start != null || rmb.end != null) {
            stringBuilder.append("人民币：");

            // A non-empty desc is used unchanged instead of the bounds.
            if (!TextUtils.isEmpty(rmb.desc)) {
                stringBuilder.append(rmb.desc);
            } else {
                // With desc empty and both bounds null, only the "人民币：" prefix remains, because
                // value alone opened the section.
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
            // The separator is added only after existing RMB text, so dollar-only text begins with
            // "美元：".
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(" | ");
            }
            stringBuilder.append("美元：");

            if (!TextUtils.isEmpty(dollor.desc)) {
                stringBuilder.append(dollor.desc);
            } else {
                Integer start = dollor.start;
                Integer end = dollor.end;
                // Same rules with the 万美元 unit. For example, only start 20 gives "大于20万美元".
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

        // When neither section qualifies, the label is cleared to an empty string, yet the
        // selection is still stored.
        activity.regMoneyText.setText(stringBuilder.toString());
        activity.drawerLayout.closeDrawer(activity.slideRightLayout, true);
        // The selection object is kept, not the formatted text.
        activity.filterParamJson.reg_money = regMoney;
    }

    @Override
    public void onRegMoneyReset() {

    }
}
