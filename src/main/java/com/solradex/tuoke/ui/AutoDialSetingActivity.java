/*
 * Settings screen for the auto dialer. It shows today's call count and two spinners: one for the
 * wait in seconds between calls, one for the daily call limit. Each spinner's choice is handled by
 * a listener class. On open, each spinner is set to the entry matching the value stored under
 * "time_interval" or "day_limit_call" in the "auto_dial" store, the same keys AutoDialActivity
 * reads.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.AutoDialBackClickListener;
import app.ui.listener.AutoDialDayLimitListener;
import app.ui.listener.OpenSettingsClickListener;
import app.ui.listener.TimeIntervalSelectedListener;
import app.base.helper.util.AccountUtils;

import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

public class AutoDialSetingActivity extends AppCompatActivity {
    public Spinner intervalSpinner;
    public ArrayAdapter<Integer> intervalAdapter;
    public Spinner limitSpinner;
    public ArrayAdapter<Integer> limitAdapter;
    public TextView todayCountView;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_dial_seting);
        ToastUtil.setupActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(new AutoDialBackClickListener(this));
        findViewById(R.id.btn_set_sim).setOnClickListener(new OpenSettingsClickListener(this));

        todayCountView = findViewById(R.id.tv_today_call_count);
        int count = AccountUtils.getTodayCallCount();
        todayCountView.setText("" + count + " 次");

        intervalSpinner = findViewById(R.id.spinner_time_interval);
        // Choices are in seconds. AutoDialActivity multiplies the stored value by 1000 for its
        // delay.
        Integer[] list = new Integer[]{0, 1, 3, 5, 7, 10, 15, 20, 30, 60};
        intervalAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSpinner.setAdapter(intervalAdapter);

        // The listener is attached before setSelection, so restoring the stored value can itself
        // trigger it.
        intervalSpinner.setOnItemSelectedListener(new TimeIntervalSelectedListener(this, list));
        int size=list.length;
        for (int i = 0; i < size; i++) {
            // Integer == int unboxes, so the values compare numerically. A stored value that is
            // not in the list, such as 4, selects nothing and the spinner stays on its first
            // entry.
            if (list[i] == ToastUtil.getInt("auto_dial", "time_interval", 0)){
                intervalSpinner.setSelection(i);
                break;
            }
        }


        limitSpinner = findViewById(R.id.spinner_limit_call);
        // Limits run from 5 to 80 in steps of 5. AutoDialActivity shows its warning when today's
        // count equals the chosen limit.
        Integer[] limitList = new Integer[]{5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80};
        limitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, limitList);
        limitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        limitSpinner.setAdapter(limitAdapter);

        limitSpinner.setOnItemSelectedListener(new AutoDialDayLimitListener(this, limitList));
        int size1 = limitList.length;
        for (int i = 0; i < size1; i++) {
            // With nothing stored, the default 0 matches no entry, so the spinner shows 5 without
            // this code storing that value.
            if (limitList[i] == ToastUtil.getInt("auto_dial", "day_limit_call", 0)){
                limitSpinner.setSelection(i);
                break;
            }
        }
    }

}
