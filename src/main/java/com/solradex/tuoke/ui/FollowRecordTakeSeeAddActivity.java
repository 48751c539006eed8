/*
 * Records an on-site follow-up visit for one customer with a date, a time, uploaded images, an
 * address and a comment. onCreate reads the customer id from the intent before init runs. init
 * fills the date and time labels from the calendar and hands this activity to the date, time and
 * save listeners. Because the fields are public, those listeners can read the image layout and the
 * text fields and update the calendar.
 */
package com.solradex.tuoke.ui;

import app.ui.listener.FollowRecordSubmitClickListener;
import app.ui.listener.FollowRecordTimePickerListener;
import app.ui.listener.FollowTakeSeeDateClickListener;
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

public class FollowRecordTakeSeeAddActivity extends AppCompatActivity {

    /**
     * Used as customerId when the launching intent has no "extra_customer_id".
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Holds the moment the activity was created; the date and time labels start from this value.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public TextView visitDateText;
    public TextView visitTimeText;
    public UploadImageLayout imageLayout;
    public EditText addressEdit;
    public EditText commentEdit;
    public int customerId;
    public LoadingDialog loadingDialog;

    public FollowRecordTakeSeeAddActivity() {
        // 预先获取系统日期时间格式，结果未使用
        DateFormat.getDateTimeInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record_take_see_add);
        ToastUtil.setupActivity(this);

        // Read before init so the save listener, which is wired there, can use the correct
        // customer.
        customerId = getIntent().getIntExtra("extra_customer_id", DEFAULT_ID);

        init();

    }

    private void init() {
        loadingDialog = new LoadingDialog(this);
        visitDateText = (TextView) findViewById(R.id.tv_follow_date);
        //格式化日期
        String curDate = dateFormat.format(calendar.getTime());
        visitDateText.setText(curDate);
        visitDateText.setOnClickListener(new FollowTakeSeeDateClickListener(this));
        visitTimeText = (TextView) findViewById(R.id.tv_follow_time);
        //更新时间显示
        String curTime = timeFormat.format(calendar.getTime());
        visitTimeText.setText(curTime);
        visitTimeText.setOnClickListener(new FollowRecordTimePickerListener(this));
        // The image picker area comes from the layout; the save listener reads it through this
        // field.
        imageLayout = (UploadImageLayout) findViewById(R.id.uploadImageLayout);
        addressEdit = (EditText) findViewById(R.id.et_address);
        commentEdit = (EditText) findViewById(R.id.et_follow_comment);
        // The save listener receives the whole activity rather than individual values.
        findViewById(R.id.btn_save).setOnClickListener(new FollowRecordSubmitClickListener(this));
    }

}
