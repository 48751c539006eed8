/*
 * Collects the numbers of the company shown on the detail screen and offers them in a
 * PhoneCallSelectDialog, whose CallDialogListener places the chosen call. A tap does nothing until
 * companyDetail is loaded, and only toasts when the company has no numbers.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.dialog.PhoneCallSelectDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.phone.CallDialogListener;

/**
 * 企业详情「拨打」：列出企业的电话（telephone、planephone，";"分隔），点一个号码即拨打。
 */
public class CompanyCallClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public CompanyCallClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // companyDetail is null until the detail has loaded, so a tap before then is ignored.
        if (activity.companyDetail == null) {
            return;
        }
        List<String> phones = new ArrayList<>();
        // telephone numbers come before planephone numbers, so "1;2" and "3" give [1, 2, 3]. Empty
        // pieces from ";;" are skipped, and duplicates are kept.
        for (String numbers : new String[]{activity.companyDetail.telephone, activity.companyDetail.planephone}) {
            if (!TextUtils.isEmpty(numbers)) {
                for (String phone : numbers.split(";")) {
                    if (!TextUtils.isEmpty(phone)) {
                        phones.add(phone);
                    }
                }
            }
        }
        if (phones.isEmpty()) {
            ToastUtil.show("该企业暂无电话");
            return;
        }
        PhoneCallSelectDialog dialog = new PhoneCallSelectDialog(activity);
        dialog.phoneNumbers = phones;
        dialog.listener = new CallDialogListener(activity);
        dialog.show();
    }
}
