/*
 * Runs the calls of one dial task. Its records are loaded from the database in id order, each call
 * goes out through CallHelper, and when the activity restarts after a call the newest matching
 * call-log entry is written into that record. currentRecord and dialStartMillis link a dial to the
 * return from it. While manualDial is false, each return posts a delayed message 33, and dialNext
 * walks forward with nextIndex so the same session does not offer a record twice. Every refresh
 * also writes the dialed and total counts back onto the task row. onDestroy clears the static
 * receivers for contacts and search results so they do not outlive the session.
 */
package com.solradex.tuoke.ui.autodial;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.base.common.widget.dialog.ConfirmDialog;
import app.base.helper.util.AccountUtils;
import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import app.crm.core.db.DatabaseManager;
import app.phone.CallHelper;
import app.ui.autodial.listener.CallPermissionDialogListener;
import app.ui.autodial.listener.DialButtonClickListener;
import app.ui.autodial.listener.DialModeSwitchListener;
import app.ui.autodial.listener.SearchButtonClickListener;

/**
 * The dialing session of one dial task: its numbers, a manual/auto switch (auto needs VIP), "add
 * numbers" and "search". A call goes out through the system dialer; back on this screen the call's
 * duration, type and time are read from the call log, and in auto mode the next number is dialed
 * after the interval set in the auto-dial settings (message 33).
 */
public class DialingActivity extends AppCompatActivity {
    /**
     * dial, stopDialing, onRestart and onDestroy each remove any pending message of this kind
     * before doing anything else.
     */
    public static final int MSG_DIAL_NEXT = 33;
    public static final String EXTRA_TASK = "extra_task";

    /** Receiver of numbers picked in a search's result menu while this session is open. */
    public static DialRecordsCallback dialRecordsCallback;

    public Context context;
    public DialTaskEntity task;
    /**
     * The handler is bound to the main looper, so dialNext runs on the UI thread.
     */
    public DialTimer timer = new DialTimer();
    /**
     * Starts true. onRestart schedules the next dial only while it is false, and stopDialing sets
     * it back to true.
     */
    public boolean manualDial = true;
    public ListAdapter listAdapter;
    /** The record whose call is under way; its call log is read on return. */
    public DialRecordEntity currentRecord;
    /**
     * Set just before each call; readCallLog accepts log entries up to 5 seconds older than this.
     */
    public long dialStartMillis;
    /** Records before this index were already offered in this session. */
    public int nextIndex = 0;

    public TextView titleView;
    public TextView countView;
    public CompoundButton modeSwitch;
    public RecyclerView recyclerView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because Android
     * needs it to start an activity from such a context.
     */
    public static void start(Context context, DialTaskEntity task) {
        Intent intent = new Intent(context, DialingActivity.class);
        intent.putExtra(EXTRA_TASK, task);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialing);
        context = this;
        // A missing task ends the screen before any view is bound, and the return keeps the rest
        // of onCreate from running on a null task.
        task = (DialTaskEntity) getIntent().getSerializableExtra(EXTRA_TASK);
        if (task == null) {
            ToastUtil.show("拨号任务不存在");
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.tv_title);
        countView = findViewById(R.id.tv_count);
        modeSwitch = findViewById(R.id.switch_auto);
        modeSwitch.setOnCheckedChangeListener(new DialModeSwitchListener(this));
        findViewById(R.id.tv_add_record).setOnClickListener(new DialButtonClickListener(this));
        findViewById(R.id.tv_search).setOnClickListener(new SearchButtonClickListener(this));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        // The task is shown before the permission request, so the list is visible even while the
        // explanation dialog is open.
        showTask();
        requestCallPermissions();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // started again with another task (singleTask): switch to it; without one, keep this task
        DialTaskEntity newTask = (DialTaskEntity) intent.getSerializableExtra(EXTRA_TASK);
        // A task with the same id changes nothing, and the running session keeps its state. For a
        // different task the switch is turned off before the swap, and nextIndex restarts at 0 for
        // the new list.
        if (newTask != null && !newTask.getId().equals(task.getId())) {
            modeSwitch.setChecked(false);
            task = newTask;
            nextIndex = 0;
            showTask();
        }
    }

    public void showTask() {
        // the creators store only the name: the session completes the task's own fields
        if (task.getCreate_time() == null) {
            // This runs only while create time is null, so a task's time and owner are set once,
            // in its first session; refreshRecords then saves them together with the counts.
            task.setCreate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (UserSession.isLoggedIn()) {
                task.setUser_id((long) UserSession.getUserId());
            }
        }
        titleView.setText(task.getTask_name());
        refreshRecords();
    }

    /** Asks for CALL_PHONE and READ_CALL_LOG after an explanation; refusing closes the screen. */
    public void requestCallPermissions() {
        // With both permissions already granted no dialog is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.title = "权限说明";
        dialog.message = "自动拨号需要【拨打电话】和【读取通话记录】两个权限，用于拨出号码并记录每通电话的时长，请赋予权限再使用！";
        dialog.positiveText = "去打开";
        dialog.positiveListener = new CallPermissionDialogListener(this);
        dialog.negativeText = "拒绝";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        };
        dialog.show();
    }

    /** Reloads the task's records from the database and keeps the task's counts up to date. */
    public void refreshRecords() {
        DialRecordEntityDao dao = DatabaseManager.getInstance().daoSession.dialRecordEntityDao;
        // Ordered by ascending id, the order in which dialNext walks the records with nextIndex.
        List<DialRecordEntity> records = dao.queryBuilder()
                .where(DialRecordEntityDao.Properties.Task_id.eq(task.getId()))
                .orderAsc(DialRecordEntityDao.Properties.Id).list();
        int dialed = 0;
        for (DialRecordEntity record : records) {
            // Each query returns new objects. The one whose id matches currentRecord is marked as
            // dialing again and replaces currentRecord, so later changes go to the object the list
            // shows.
            if (currentRecord != null && record.getId().equals(currentRecord.getId())) {
                record.isDialing = true;
                currentRecord = record;
            }
            // The same isDialed test decides the count here, the skipping in dialNext and the row
            // status in the adapter.
            if (record.isDialed()) {
                dialed++;
            }
        }
        listAdapter.setDataList(records);
        countView.setText("已拨 " + dialed + " / " + records.size());
        task.setPhone_count(records.size());
        task.setDialed_count(dialed);
        // Writes the counts to the task row, which AutoDialActivity shows as 已拨 dialed / total.
        DatabaseManager.getInstance().daoSession.dialTaskEntityDao.update(task);
    }

    /** Dials the next number not dialed yet; at the daily limit the user is warned first. */
    public void dialNext() {
        List<DialRecordEntity> records = listAdapter.dataList;
        // Skips records already dialed from nextIndex on. Example: with records A (dialed), B and
        // C and nextIndex 0, the loop stops at 1, B is dialed and nextIndex becomes 2.
        while (nextIndex < records.size() && records.get(nextIndex).isDialed()) {
            nextIndex++;
        }
        // With nothing left to dial, auto mode ends by unchecking the switch.
        if (nextIndex >= records.size()) {
            ToastUtil.show("号码已全部拨打完成");
            modeSwitch.setChecked(false);
            return;
        }
        final DialRecordEntity record = records.get(nextIndex++);
        // A limit of 0 or no setting means there is no limit. Only a positive limit that today's
        // count has reached brings up the warning. Example: limit 50 and 50 calls today show the
        // dialog, and "继续拨打" still dials.
        int limit = ToastUtil.getInt("auto_dial", "day_limit_call", 0);
        if (limit > 0 && AccountUtils.getTodayCallCount() >= limit) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.title = "防封号提醒";
            confirmDialog.message = "今日拨打次数已经达到今日设置的上限，建议您切换SIM卡或更换手机卡进行拨打，否则有被封号的风险，在此郑重提示！";
            confirmDialog.negativeText = "停止拨打";
            confirmDialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    modeSwitch.setChecked(false);
                }
            };
            confirmDialog.positiveText = "继续拨打";
            confirmDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dial(record);
                }
            };
            confirmDialog.show();
            return;
        }
        dial(record);
    }

    /** Calls one record through the system dialer and counts it in today's calls. */
    public void dial(DialRecordEntity record) {
        // Dropping the pending message keeps a manual tap during the interval from also setting
        // off the next auto dial.
        timer.handler.removeMessages(MSG_DIAL_NEXT);
        // Exactly one row is marked as dialing at a time.
        for (DialRecordEntity r : listAdapter.dataList) {
            r.isDialing = false;
        }
        record.isDialing = true;
        currentRecord = record;
        dialStartMillis = System.currentTimeMillis();
        listAdapter.notifyDataSetChanged();
        // Stores the incremented count under a key named by today's date in the "auto_dial" store,
        // so each day has its own entry.
        ToastUtil.putInt("auto_dial", today(), AccountUtils.getTodayCallCount() + 1);
        CallHelper.getInstance().makeCall(this, record.getPhone());
    }

    /**
     * Today's date as yyyy-MM-dd in the device's time zone, used as the per-day key.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Cancels the pending next dial, returns to manual mode and clears all dialing marks; the null
     * check covers a list that has no data yet.
     */
    public void stopDialing() {
        timer.handler.removeMessages(MSG_DIAL_NEXT);
        manualDial = true;
        currentRecord = null;
        if (listAdapter.dataList != null) {
            for (DialRecordEntity r : listAdapter.dataList) {
                r.isDialing = false;
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Back from the dialer: the call log gives the call's duration, type and time; in auto mode the
     * next number follows after the interval.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart also runs after returning from other screens; with no currentRecord there is
        // no call to record.
        if (currentRecord == null) {
            return;
        }
        DialRecordEntity record = currentRecord;
        readCallLog(record);
        record.isDialing = false;
        // Cleared before refreshRecords, so the reloaded list marks no row as dialing.
        currentRecord = null;
        refreshRecords();
        if (!manualDial) {
            timer.handler.removeMessages(MSG_DIAL_NEXT);
            // The interval is in seconds from the auto-dial settings, and 0 or no setting dials
            // the next number at once. Example: 10 gives a delay of 10000 ms.
            int seconds = ToastUtil.getInt("auto_dial", "time_interval", 0);
            timer.handler.sendEmptyMessageDelayed(MSG_DIAL_NEXT, seconds * 1000L);
        }
    }

    /** Fills duration, type and datetime from the newest call-log entry of the number since the dial. */
    public void readCallLog(DialRecordEntity record) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Matches the record's number exactly and calls dated from 5 seconds before the dial
        // onward, newest first, reading only date, duration and type.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE},
                CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + ">=?",
                new String[]{record.getPhone(), String.valueOf(dialStartMillis - 5000)},
                CallLog.Calls.DATE + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            // When no entry matches, the record is left as it was and nothing is saved.
            if (cursor.moveToFirst()) {
                record.setDatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(cursor.getLong(0))));
                // Columns are read by their index in the projection: 0 is the date in
                // milliseconds, 1 the duration in seconds, 2 the call type.
                record.setDuration(cursor.getInt(1));
                record.setType(cursor.getInt(2));
                DatabaseManager.getInstance().saveDialRecord(record);
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending next dial so it cannot fire after the screen is gone.
        timer.handler.removeMessages(MSG_DIAL_NEXT);
        // the session is gone: result menus create new tasks again
        dialRecordsCallback = null;
        ContactSelectActivity.selectCallback = null;
    }

    /** Message 33 dials the next number. */
    public class DialTimer {
        public Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Messages that arrive while the screen is finishing are ignored.
                if (msg.what == MSG_DIAL_NEXT && !isFinishing()) {
                    dialNext();
                }
            }
        };
    }

    public class ListAdapter extends ListBaseAdapter<DialRecordEntity> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dialing;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final DialRecordEntity record = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_name)).setText(record.getName());
            ((TextView) holder.getView(R.id.tv_phone)).setText(record.getPhone());
            TextView statusView = holder.getView(R.id.tv_status);
            View itemView = holder.getView(R.id.item_view);
            // isDialing is checked before dialed, so the row being called shows 正在拨打 even when it
            // was dialed before.
            if (record.isDialing) {
                itemView.setBackgroundColor(Color.parseColor("#33FF0000"));
                statusView.setText("正在拨打");
                statusView.setTextColor(Color.parseColor("#FFAE16"));
            } else if (record.isDialed()) {
                itemView.setBackgroundColor(Color.WHITE);
                // A dialed row shows the talk time in seconds when the duration is above 0, and
                // 未接通 otherwise.
                statusView.setText(record.getDuration() > 0 ? "已接通 " + record.getDuration() + "秒" : "未接通");
                statusView.setTextColor(Color.parseColor("#1E9AFE"));
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                statusView.setText("未拨打");
                statusView.setTextColor(Color.parseColor("#339933"));
            }
            // a tap dials the number at once
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials at once, without the daily-limit check that dialNext makes and without
                    // moving nextIndex.
                    dial(record);
                }
            });
        }
    }

    public interface DialRecordsCallback {
        void onDialRecords(List<DialRecordEntity> records);
    }
}
