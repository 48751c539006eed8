/*
 * Walks through an imported list of names and phone numbers, dialing them one at a time and
 * showing each row as not dialed, dialing or dialed. The start button asks for call and
 * phone-state permissions, waits three seconds, resets nextIndex, starts a once-a-second timer and
 * calls startLoop. startLoop takes the next undialed entry from getNextEntity and places the call,
 * first showing a daily-limit dialog when today's count equals the stored limit. When the user
 * returns from the call, onRestart marks currentEntity dialed and posts message 33 after the
 * stored interval. That message runs startLoop again, until the list runs out and stopDialing
 * clears the state and cancels the timer.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.common.base.permission.PermissionCallback;
import app.base.kit.timer.ScheduledTask;
import app.base.kit.timer.TaskScheduler;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.phone.CallHelper;
import app.customer.dialogs.ImportContactDialog;
import app.base.helper.util.AccountUtils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Deprecated
public class AutoDialActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    public View importToContactView;
    /**
     * Set from the intent, then replaced by adapter.dataList when a run starts. getNextEntity and
     * the adapter's delete check both compare against this list.
     */
    public List<AutoDialEntity> entities;
    /**
     * Moves forward during a run and is set back to 0 when a run starts. Entries already passed
     * are not offered again by getNextEntity.
     */
    public int nextIndex = 0;
    /**
     * Set by getNextEntity to the entry being dialed and cleared by stopDialing. onRestart
     * advances the run only while it is non-null.
     */
    public AutoDialEntity currentEntity;

    public Handler handler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // message 33 dials the next entry of the list
            switch (msg.what) {
                case 33:
                    startLoop();
                    break;
            }
            return false;
        }
    });

    public View settingView;
    public View backView;
    public View quitView;
    public TextView dialStartView;

    public RefreshRecyclerView refreshView;
    public AutoDialActivity activity;

    /**
     * Milliseconds the timer has counted. Each tick adds 1000, and nothing here resets it between
     * runs.
     */
    public long elapsedMillis = 0;
    public TextView countView;
    // ticks once a second and shows the elapsed time on the start button
    public ScheduledTask dialTimerTask = newDialTimerTask();

    private ScheduledTask newDialTimerTask() {
        return new ScheduledTask() {
            @Override
            public void onTick() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter and the button text are changed inside runOnUiThread because
                        // a view is touched.
                        elapsedMillis += 1000;
                        // For example, after 65 ticks 65000 prints as 01:05. With the mm:ss
                        // pattern the minutes wrap after an hour.
                        String format = timeFormat.format(elapsedMillis);
                        dialStartView.setText(format);
                    }
                });
            }
        };
    }

    public String logTag = "AutoDialActivity";
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    public AutoDialEntity getNextEntity() {
        LogUtils.info("getNextPhone:" + nextIndex);
        // Returns null once the index passes the end, and startLoop treats that as the end of the
        // run.
        if (nextIndex >= entities.size()) return null;

        // nextIndex moves forward before the status check, so a skipped entry is not revisited in
        // this run.
        currentEntity = entities.get(nextIndex++);
        if (currentEntity.status == AutoDialEntity.STATUS_UNDIAL) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Writes today's call count plus one under a key made of today's date, such as
            // "2024-05-01" style yyyy-MM-dd. This happens only for the entry that will be dialed.
            String format = sdf.format(new Date());
            ToastUtil.putInt("auto_dial", format, AccountUtils.getTodayCallCount() + 1);
            // Marking the entry as dialing keeps later calls from picking it again.
            // notifyDataSetChanged repaints its row in the dialing colors.
            currentEntity.status = AutoDialEntity.STATUS_DIALING;
            adapter.notifyDataSetChanged();
            return currentEntity;
        } else {
            // Entries already dialing or dialed are skipped by recursing. For example, with
            // statuses 2, 2, 0 and nextIndex 0, it recurses twice and returns the third entry,
            // leaving nextIndex at 3.
            return getNextEntity();
        }
    }

    public void refreshEntities() {
        // Does nothing when entities is null, for example when the intent carried no list.
        if (entities != null) {
            countView.setText(String.valueOf(entities.size()));
            // The whole list is supplied at once, so loading is reported as finished.
            refreshView.setLoadFinished(true);
            adapter.setDataList(entities);
        }
    }

    public final void initViews() {
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        quitView = findViewById(R.id.iv_quit);
        quitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopDialing();
                finish();
            }
        });

        countView = findViewById(R.id.tv_count);
        importToContactView = findViewById(R.id.tv_import_to_contact);
        importToContactView.setOnClickListener(this);

        settingView = findViewById(R.id.tv_setting);
        settingView.setOnClickListener(this);

        dialStartView = findViewById(R.id.tv_dial_start);
        dialStartView.setOnClickListener(this);

        (refreshView = findViewById(R.id.refresh_recyclerview)).setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh has nothing to reload, so it only ends the refresh.
                refreshView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                refreshView.setFooterStatus(3);
            }
        });
        // Rows live in the RefreshRecyclerView's inner RecyclerView, so the layout manager and the
        // adapter go on that one.
        recyclerView = refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public static final int DEFAULT_CODE = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startLoop() {
        Log.i(logTag, "loopStart");
        AutoDialEntity entity = getNextEntity();
        if (entity == null) {
            stopDialing();
            return;
        }
        // This check runs after getNextEntity has already stored today's count plus one. Equality
        // means the dialog appears only when the count is exactly the limit. For example, with a
        // limit of 20, a count of 20 shows the dialog, while at 21 the call is placed without it.
        if (AccountUtils.getTodayCallCount() == ToastUtil.getInt("auto_dial", "day_limit_call", DEFAULT_CODE)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.title = "防封号提醒";
            confirmDialog.message = "今日拨打次数已经达到今日设置的上限，建议您切换SIM卡或更换手机卡进行拨打，否则有被封号的风险，在此郑重提示！";

            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // stopDialing leaves currentEntity null, so returning to this screen does not
                    // advance the run.
                    stopDialing();
                }
            };
            confirmDialog.negativeText = "停止拨打";
            confirmDialog.negativeListener = cancelListener;

            DialogInterface.OnClickListener continueListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The entity captured for this step is dialed through the activity field,
                    // which onCreate sets to this.
                    CallHelper.getInstance().makeCall(activity, entity.phone);
                }
            };
            confirmDialog.positiveText = "继续拨打";
            confirmDialog.positiveListener = continueListener;
            confirmDialog.show();
        } else {
            // After this call the user is in the dialer. The loop continues only through onRestart
            // when they come back.
            CallHelper.getInstance().makeCall(this, entity.phone);
        }
    }

    public final void stopDialing() {
        Log.i(logTag, "stop");
        currentEntity = null;
        // Drops any pending next-dial message, so a delayed startLoop cannot fire after stopping.
        handler.removeMessages(33);
        TaskScheduler scheduler = TaskScheduler.getInstance();
        ScheduledTask task = dialTimerTask;
        if (task != null) {
            // The task is removed from the scheduler's list, cancelled and flagged not running,
            // and the timer is purged. The start path checks that running flag before scheduling a
            // new task.
            scheduler.tasks.remove(task);
            task.cancel();
            task.running = false;
            scheduler.timer.purge();
        }
    }

    @Override
    public void onClick(View v) {

        if (R.id.tv_setting == v.getId()) {
            activity.startActivity(new Intent(activity, AutoDialSetingActivity.class));
        } else if (R.id.tv_import_to_contact == v.getId()) {
            ImportContactDialog dialog = new ImportContactDialog(this);
            dialog.importListener = new ImportListener(this);
            dialog.show();
        } else if (R.id.tv_dial_start == v.getId()) {
            // A run needs at least one row. An empty or missing list only shows a toast.
            if (adapter.dataList == null || adapter.dataList.size() == 0) {
                ToastUtil.show("请导入数据");
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.title = "自动外呼";
            confirmDialog.message = "此功能需要【打电话】、【读取手机状态】两个权限，否则可能导致功能无法使用，请赋予权限再使用！请知悉！";
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // CALL_PHONE and READ_PHONE_STATE are both requested. Only the granted
                    // callback leads to a run.
                    PermissionHelper.PermissionUtils(activity, new PermissionCallback() {
                        @Override
                        public void onPermissionDenied() {
                            ToastUtil.show("请手动赋予打电话权限");
                        }

                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onPermissionGranted() {
                            // The run starts three seconds after permission is granted, matching
                            // the toast below. It is skipped if the activity is finishing or
                            // destroyed by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.isFinishing() || activity.isDestroyed()) return;
                                    //开始拨打循环
                                    Log.i(logTag, "start");
                                    // Each run works on the adapter's current list from index 0.
                                    // Rows already dialing or dialed are skipped by getNextEntity.
                                    entities = adapter.dataList;
                                    nextIndex = 0;
                                    TaskScheduler scheduler = TaskScheduler.getInstance();
                                    ScheduledTask task = dialTimerTask;
                                    scheduler.timer.purge();
                                    // A timer still flagged running is left in place, with a
                                    // warning, instead of being scheduled twice. Otherwise a new
                                    // task replaces dialTimerTask and ticks every 1000 ms,
                                    // starting after 1 ms. startLoop runs in both cases.
                                    if (task.running) {
                                        LogUtils.warn("此任务正在执行，如果要重新开始请先调用stopSchedule()");
                                    } else {
                                        task = dialTimerTask = newDialTimerTask();
                                        scheduler.timer.scheduleAtFixedRate(task, 1, 1000);
                                        scheduler.tasks.add(task);
                                    }
                                    startLoop();
                                }
                            }, 3 * 1000);
                            ToastUtil.show("3秒后即将开始自动外呼！");

                        }
                    }, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
                }
            };
            // The confirm action is wired to the dialog's negative button slot.
            confirmDialog.negativeText = "确定";
            confirmDialog.negativeListener = listener;
            confirmDialog.show();
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_dial);
        ToastUtil.setupActivity(this);
        // activity is used by the inner listeners and the adapter, so it is set before the views
        // get their listeners.
        activity = this;
        final Intent intent = getIntent();
        entities = (List<AutoDialEntity>) intent
                .getSerializableExtra("extra_list");


        // The views must exist before refreshEntities, which writes the count and hands the list
        // to the adapter.
        initViews();
        refreshEntities();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        List<AutoDialEntity> list = (List<AutoDialEntity>) intent
                .getSerializableExtra("extra_list");
        // An intent without a list keeps the current list and views.
        if (list == null) return;
        entities = list;
        // The views and listeners are set up again with a fresh adapter, then the new list is
        // shown. nextIndex and currentEntity keep their values.
        initViews();
        refreshEntities();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(logTag, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy");
        super.onDestroy();
        // Stopping removes the pending message and the timer task, both of which refer to this
        // activity.
        stopDialing();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(logTag, "onRestart");
        // back from the dialer: mark the entry as dialed and dial the next one after the interval
        if (currentEntity != null) {
            currentEntity.status = AutoDialEntity.STATUS_DIALED;
            adapter.notifyDataSetChanged();
            // Any earlier pending message is removed first, so only one next-dial is queued.
            handler.removeMessages(33);
            // The stored interval is in seconds. For example, 5 sends message 33 after 5000 ms,
            // and 0 sends it with no delay.
            int seconds = ToastUtil.getInt("auto_dial", "time_interval", 0);
            handler.sendEmptyMessageDelayed(33, seconds * 1000);
        }
    }

    /**
     * Passes this activity to ImportContactDialog as its import target.
     */
    public static class ImportListener implements ImportContactDialog.ImportTarget {

        public final AutoDialActivity activity;

        public ImportListener(AutoDialActivity activity) {
            this.activity = activity;
        }
    }

    public class ListAdapter extends ListBaseAdapter<AutoDialEntity> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_auto_dial;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final AutoDialEntity entity = dataList.get(position);
            final View itemView = holder.getView(R.id.item_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A manual tap cancels any queued next-dial before calling this row's number.
                    handler.removeMessages(33);
                    CallHelper.getInstance().makeCall(activity, entity.phone);
                }
            });
            TextView nameTextView = (TextView) holder.getView(R.id.tv_name);
            nameTextView.setText(entity.name);

            TextView characterView = (TextView) holder.getView(R.id.tv_character);
            // The first character of the name fills the round initial view. It is cleared for an
            // empty name.
            if (!TextUtils.isEmpty(entity.name)) {
                characterView.setText(entity.name.substring(0, 1));
            } else {
                characterView.setText("");
            }

            TextView phoneTextView = (TextView) holder.getView(R.id.tv_phone);
            phoneTextView.setText(entity.phone);
            TextView statusView = (TextView) holder.getView(R.id.tv_status);

            int status = entity.status;
            // The status picks the row's colors and label: not dialed is white with green text,
            // dialing has a translucent red background, and dialed is white with blue text. Any
            // other status value leaves the recycled view's previous look.
            if (status == AutoDialEntity.STATUS_UNDIAL) {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                statusView.setText("未拨打");
                statusView.setTextColor(Color.parseColor("#339933"));
            } else if (status == AutoDialEntity.STATUS_DIALING) {
                itemView.setBackgroundColor(Color.parseColor("#66FF0000"));
                statusView.setText("正在拨打");
                statusView.setTextColor(Color.parseColor("#FFFFAE16"));
            } else if (status == AutoDialEntity.STATUS_DIALED) {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                statusView.setText("已拨打");
                statusView.setTextColor(Color.parseColor("#FF1E9AFE"));
            }

            View delButton = holder.getView(R.id.iv_del);
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting a row before nextIndex from the list being walked shifts later rows
                    // down by one. nextIndex is pulled back so it still points at the same next
                    // entry. For example, with nextIndex 3, deleting row 1 gives 2.
                    if (dataList == entities && position < nextIndex) nextIndex--;
                    remove(position);
                    countView.setText(String.valueOf(dataList.size()));
                }
            });
        }
    }

    public static class AutoDialEntity implements Serializable {

        public String name;
        public String phone;
        /**
         * Holds one of the three STATUS_ constants. A new entity starts at 0, STATUS_UNDIAL.
         */
        public int status;
        public static final int STATUS_UNDIAL = 0;
        public static final int STATUS_DIALING = 1;
        public static final int STATUS_DIALED = 2;

        public AutoDialEntity() {
        }

        /**
         * Takes the phone first and the name second, the reverse order of WechatEntity's
         * constructor.
         */
        public AutoDialEntity(String phone, String name) {
            this.phone = phone;
            this.name = name;
        }
    }
}
