/*
 * Records a visit follow-up for one customer with a date, a time, images, an address and a
 * comment. onCreate takes the customer id from the intent and then calls init. init finds the
 * views, prefills the date and time labels from the current calendar moment, and wires the date,
 * time and save listeners. Each listener receives this activity and works through its public
 * fields.
 */
package com.solradex.tuoke.ui;

import app.ui.listener.FollowRecordSubmitListener;
import app.ui.listener.FollowVisitTimeClickListener;
import app.ui.listener.ShowDatePickerListener;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.widget.UploadImageLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FollowRecordVisitAddActivity extends AppCompatActivity {

    /**
     * Used as customerId when "extra_customer_id" is missing from the intent.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Created once per activity instance; it supplies the initial date and time text.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public TextView visitDateText;
    public TextView visitTimeText;
    public UploadImageLayout imageLayout;
    public int customerId;
    public EditText addressEdit;
    public EditText commentEdit;
    public LoadingDialog loadingDialog;

    public FollowRecordVisitAddActivity() {
        // 预先获取系统日期时间格式，结果未使用
        DateFormat.getDateTimeInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record_visit_add);
        ToastUtil.setupActivity(this);

        // Set before init so that every listener wired there sees the correct customer id.
        customerId = getIntent().getIntExtra("extra_customer_id", DEFAULT_ID);

        init();

    }

    private void init() {
        loadingDialog = new LoadingDialog(this);
        visitDateText = (TextView) findViewById(R.id.tv_follow_date);
        //格式化日期
        String curDate = dateFormat.format(calendar.getTime());
        visitDateText.setText(curDate);
        visitDateText.setOnClickListener(new ShowDatePickerListener(this));
        visitTimeText = (TextView) findViewById(R.id.tv_follow_time);
        //更新时间显示
        String curTime = timeFormat.format(calendar.getTime());
        visitTimeText.setText(curTime);
        visitTimeText.setOnClickListener(new FollowVisitTimeClickListener(this));
        // The save listener reads the uploaded images from this layout.
        imageLayout = (UploadImageLayout) findViewById(R.id.uploadImageLayout);
        addressEdit = (EditText) findViewById(R.id.et_address);
        commentEdit = (EditText) findViewById(R.id.et_follow_comment);
        // The save listener receives this activity and reads its fields when it is clicked.
        findViewById(R.id.btn_save).setOnClickListener(new FollowRecordSubmitListener(this));
    }
}
