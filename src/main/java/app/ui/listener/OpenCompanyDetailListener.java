/*
 * On click, opens SearchCompanyDetailActivity for the company of the activity's zhaopin record. It
 * passes recruiter_com as the company name extra and province_code as the province extra.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.api.ZhaopinDO;
import com.solradex.tuoke.ui.ZhaopinDetailActivity;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class OpenCompanyDetailListener implements View.OnClickListener {

    public final ZhaopinDetailActivity activity;

    public OpenCompanyDetailListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.self;
        ZhaopinDO zhaopin = activity.zhaopin;
        String companyName = zhaopin.recruiter_com;
        // province_code is turned into text with String.valueOf, so a code of 310000 is sent as
        // the string "310000".
        String provinceCode = String.valueOf(zhaopin.province_code);
        Intent intent = new Intent(context, SearchCompanyDetailActivity.class);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_province_code", provinceCode);
        context.startActivity(intent);
    }
}
