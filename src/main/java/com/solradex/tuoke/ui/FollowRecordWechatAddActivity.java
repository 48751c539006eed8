/*
 * Records a WeChat follow-up for one customer with a date, a time, images and a comment. onCreate
 * reads the customer id from the intent and then calls init. init prefills the date and time
 * labels from the calendar and gives this activity to the date, time and upload listeners. Those
 * listeners work through the activity's public fields, including the image layout and the comment
 * box.
 */
package com.solradex.tuoke.ui;

import app.ui.listener.FollowRecordWechatDateClickListener;
import app.ui.listener.FollowRecordWechatTimeClickListener;
import app.ui.listener.WechatFollowUploadListener;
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

public class FollowRecordWechatAddActivity extends AppCompatActivity {

    /**
     * Used as customerId when the intent has no "extra_customer_id".
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Holds the moment the activity was created, which is the starting date and time shown.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public TextView dialDateText;
    public TextView dialTimeText;
    public UploadImageLayout imageLayout;
    public EditText commentEdit;
    public int customerId;
    public LoadingDialog loadingDialog;

    public FollowRecordWechatAddActivity() {
        // 预先获取系统日期时间格式，结果未使用
        DateFormat.getDateTimeInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record_wechat_add);
        ToastUtil.setupActivity(this);

        // Read before init so the listener wired to the save button has the customer id available.
        customerId = getIntent().getIntExtra("extra_customer_id", DEFAULT_ID);

        init();

    }

    private void init() {
        loadingDialog = new LoadingDialog(this);
        dialDateText = (TextView) findViewById(R.id.tv_follow_date);
        //格式化日期
        String curDate = dateFormat.format(calendar.getTime());
        dialDateText.setText(curDate);
        dialDateText.setOnClickListener(new FollowRecordWechatDateClickListener(this));
        dialTimeText = (TextView) findViewById(R.id.tv_follow_time);
        //更新时间显示
        String curTime = timeFormat.format(calendar.getTime());
        dialTimeText.setText(curTime);
        dialTimeText.setOnClickListener(new FollowRecordWechatTimeClickListener(this));
        // The images to attach are read from this layout by the save listener.
        imageLayout = (UploadImageLayout) findViewById(R.id.uploadImageLayout);
        commentEdit = (EditText) findViewById(R.id.et_follow_comment);
        // The save button's listener receives this activity and reads the form from its fields.
        findViewById(R.id.btn_save).setOnClickListener(new WechatFollowUploadListener(this));
    }

}
