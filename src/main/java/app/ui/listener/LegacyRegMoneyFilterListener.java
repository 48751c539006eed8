/*
 * Builds a readable label for the money-range filter picked in SelectRegMoneyFragment and shows it
 * in regMoneyTextView. It then closes the right-hand drawer and saves the RegMoney in
 * filterParamJson.reg_money. The label has an RMB part and a dollar part joined by " | ". Each
 * part comes from its desc text, or otherwise from its start and end values in units of ten
 * thousand.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectRegMoneyFragment;

import app.common.base.util.LogUtils;
import app.base.helper.util.AccountUtils;

public class LegacyRegMoneyFilterListener implements SelectRegMoneyFragment.OnRegMoneySelectListener {
    public final CompanySearchActivity activity;

    /**
     * The empty reset leaves both the label and filterParamJson.reg_money unchanged.
     */
    @Override
    public void onRegMoneyReset() {
    }

    public LegacyRegMoneyFilterListener(CompanySearchActivity companySearchActivity) {
        this.activity = companySearchActivity;
    }

    @Override
    public void onRegMoneySelected(FilterParamJsonDO.RegMoney regMoney) {
        LogUtils.debug(AccountUtils.builderOf("regMoney:").append(regMoney.toString()).toString());
        StringBuilder sb = new StringBuilder();
        FilterParamJsonDO.RMB rmb = regMoney.rmb;
        FilterParamJsonDO.Dollor dollor = regMoney.dollor;
        // A currency part is skipped when its value is empty and both its start and end are null;
        // any one of these being present is enough to write it.
        if (!(TextUtils.isEmpty(rmb.value) && rmb.start == null && rmb.end == null)) {
            sb.append("人民币：");
            // A non-empty desc is used as is, and the numeric bounds are then ignored.
            if (!TextUtils.isEmpty(rmb.desc)) {
                sb.append(rmb.desc);
            } else {
                Integer num = rmb.start;
                Integer num2 = rmb.end;
                // For example, start 10 and end 50 give 人民币：10万元-50万元. A lone end gives a
                // less-than text and a lone start a greater-than text. With no bounds and no desc
                // only the prefix is written.
                if (num != null && num2 != null) {
                    sb.append(String.valueOf(num));
                    sb.append("万元");
                    sb.append("-");
                    sb.append(String.valueOf(num2));
                    sb.append("万元");
                } else if (num == null && num2 != null) {
                    sb.append("小于");
                    sb.append(String.valueOf(num2));
                    sb.append("万元");
                } else if (num != null && num2 == null) {
                    sb.append("大于");
                    sb.append(String.valueOf(num));
                    sb.append("万元");
                }
            }
        }
        if (!(TextUtils.isEmpty(dollor.value) && dollor.start == null && dollor.end == null)) {
            // " | " goes in only if the RMB part already produced text, so a dollar-only label has
            // no leading separator.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" | ");
            }
            sb.append("美元：");
            if (!TextUtils.isEmpty(dollor.desc)) {
                sb.append(dollor.desc);
            } else {
                Integer num3 = dollor.start;
                Integer num4 = dollor.end;
                if (num3 != null && num4 != null) {
                    sb.append(String.valueOf(num3));
                    sb.append("万美元");
                    sb.append("-");
                    sb.append(String.valueOf(num4));
                    sb.append("万美元");
                } else if (num3 == null && num4 != null) {
                    sb.append("小于");
                    sb.append(String.valueOf(num4));
                    sb.append("万美元");
                } else if (num3 != null && num4 == null) {
                    sb.append("大于");
                    sb.append(String.valueOf(num3));
                    sb.append("万美元");
                }
            }
        }
        this.activity.regMoneyTextView.setText(sb.toString());
        CompanySearchActivity companySearchActivity = this.activity;
        companySearchActivity.drawerLayout.closeDrawer(companySearchActivity.slideRightLayout, true);
        // The RegMoney is saved after the label is shown and the drawer is closed.
        this.activity.filterParamJson.reg_money = regMoney;
    }
}
