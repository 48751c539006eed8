/*
 * Records an SMS follow-up for one customer with a date, a time, the message body and a comment.
 * onCreate reads the customer id from the intent and then calls init. init prefills the date and
 * time labels from the current moment and hands this activity to the picker listeners and to the
 * save listener. That shared state lets those listeners read and change the fields.
 */
package com.solradex.tuoke.ui;

import app.ui.listener.DatePickerClickListener;
import app.ui.listener.FollowRecordTimeClickListener;
import app.ui.listener.SmsFollowRecordClickListener;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FollowRecordSmsAddActivity extends AppCompatActivity {

    /**
     * Used as customerId when the intent has no "extra_customer_id".
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Created with the activity, so it holds the moment the screen opened until something else
     * changes it.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public TextView dialDateText;
    public TextView dialTimeText;

    public EditText smsBodyEdit;
    public EditText commentEdit;

    public int customerId;
    public LoadingDialog loadingDialog;

    public FollowRecordSmsAddActivity() {
        // 预先获取系统日期时间格式，结果未使用
        DateFormat.getDateTimeInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record_sms_add);
        ToastUtil.setupActivity(this);

        // Must be set before init, because the save listener wired there receives this activity.
        customerId = getIntent().getIntExtra("extra_customer_id", DEFAULT_ID);

        init();

    }

    private void init() {
        loadingDialog = new LoadingDialog(this);
        dialDateText = (TextView) findViewById(R.id.tv_follow_date);
        //格式化日期
        String curDate = dateFormat.format(calendar.getTime());
        dialDateText.setText(curDate);
        dialDateText.setOnClickListener(new DatePickerClickListener(this));
        dialTimeText = (TextView) findViewById(R.id.tv_follow_time);
        //更新时间显示
        String curTime = timeFormat.format(calendar.getTime());
        dialTimeText.setText(curTime);
        dialTimeText.setOnClickListener(new FollowRecordTimeClickListener(this));
        smsBodyEdit = (EditText) findViewById(R.id.et_sms_body);
        commentEdit = (EditText) findViewById(R.id.et_follow_comment);
        // The save button gets this activity, so everything it needs is read from the public
        // fields set above.
        findViewById(R.id.btn_save).setOnClickListener(new SmsFollowRecordClickListener(this));
    }

}
