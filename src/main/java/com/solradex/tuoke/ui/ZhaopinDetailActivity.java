/*
 * Shows one job posting passed in the "extra_zhaopin" intent extra, filling each text view from a
 * ZhaopinDO field. The back button finishes the screen. Tapping the phone number goes to
 * CallPhoneClickListener and tapping the company to OpenCompanyDetailListener, and both are given
 * this activity.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.CallPhoneClickListener;
import app.ui.listener.FinishActivityClickListener;
import app.ui.listener.OpenCompanyDetailListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.ZhaopinDO;

public class ZhaopinDetailActivity extends AppCompatActivity {
    // set in a static block, so reading it makes sure this class is initialised
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Read once in onCreate and never replaced; the click listeners get the activity, which holds
     * this posting.
     */
    public ZhaopinDO zhaopin;
    public ZhaopinDetailActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_detail);
        // self is set before the listeners are created, so anything they read through it is
        // already assigned.
        self = this;
        ToastUtil.adjustTitleBar(this);

        // The extra must be present: every field read below dereferences zhaopin, so a missing
        // extra throws a NullPointerException at the first setText.
        zhaopin = (ZhaopinDO) getIntent().getSerializableExtra("extra_zhaopin");

        findViewById(R.id.iv_back).setOnClickListener(new FinishActivityClickListener(this));

        ((TextView)findViewById(R.id.tv_job)).setText(zhaopin.work);

        TextView phoneView = findViewById(R.id.tv_phone);
        phoneView.setText(zhaopin.phone);
        // The number shown here is the posting's phone field.
        phoneView.setOnClickListener(new CallPhoneClickListener(this));

        ((TextView)findViewById(R.id.tv_gongzi)).setText(zhaopin.money);
        ((TextView)findViewById(R.id.tv_area)).setText(zhaopin.area);
        ((TextView)findViewById(R.id.tv_jingyan)).setText(zhaopin.work_experience);
        ((TextView)findViewById(R.id.tv_update)).setText(String.format("更新于 %s", zhaopin.create_time));
        ((TextView)findViewById(R.id.tv_publish)).setText(String.format("%s 发布", zhaopin.publish_time));
        TextView companyView = findViewById(R.id.tv_company);
        companyView.setText(zhaopin.recruiter_com);
        // The company name view also opens the company detail screen.
        companyView.setOnClickListener(new OpenCompanyDetailListener(this));
        ((TextView)findViewById(R.id.tv_company_tag)).setText(zhaopin.com_tag);
        ((TextView)findViewById(R.id.tv_job_tag)).setText(zhaopin.work_tag);
        ((TextView)findViewById(R.id.tv_company_fuli)).setText(zhaopin.com_info);
    }
}
