/*
 * Places calls through a middle number and keeps a call history in the SerialCacheList of
 * CallRecord. Every keypad edit goes through setKeyword, which resets paging and has loadData
 * refilter the cache. dial asks the server to bind the typed number to a middle number X, keeps
 * the binding in bind and hands X to the call-permission listener. On return to this screen,
 * onRestart reloads the list and, when callRecord is set, completeCall fills in duration, area and
 * carrier, unbinds X and saves the record. While dialModeEnabled holds, refreshDialMode polls for
 * web-clicked numbers and shows them in the overlay.
 */
package com.solradex.tuoke.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CallLogDO;
import com.solradex.tuoke.api.FfhBindDO;
import com.solradex.tuoke.api.FfhWebDialDO;
import com.solradex.tuoke.api.PhoneLocalDO;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.phone.CallHelper;
import app.ui.listener.CallPermissionListener;
import app.ui.listener.FfhDialModeToggleListener;
import app.ui.listener.FfhDismissClickListener;
import app.ui.listener.FfhExportClickListener;
import app.ui.listener.FfhLongClickListener;
import app.ui.listener.FfhRefreshListener;

/**
 * Anti-ban calling: the number typed on the dial pad is bound to a middle number X of the bound
 * account (ffhBind) and X is called, so the callee sees X. The typed digits also filter the call
 * records kept on the phone. 点拨模式 waits for numbers clicked on the web page (fetchFfhWebDial).
 */
public class FfhActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Keys whose labels get typed. onClick's last branch casts the clicked view to TextView and
     * appends its text, so each id here must be a TextView.
     */
    public static final int[] KEY_IDS = {
            R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
            R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_star, R.id.key_pound,
    };
    /**
     * Delay before the next poll of the web-dial endpoint, applied after every answer, success or
     * failure.
     */
    public static final long POLL_MILLIS = 3000;

    public Context self;
    public EditText telEdit;
    public View keyboardView;
    public View openKeyboardView;
    public View dialPanel;
    public TextView dialPanelText;
    /**
     * refreshDialMode polls only while this is true. onDestroy clears it so a late answer cannot
     * keep the loop going.
     */
    public boolean dialModeEnabled;
    /**
     * True while the overlay shows a web-clicked number. No other number is shown until the
     * overlay's call button clears it.
     */
    public boolean showing;
    public View overlayView;
    public TextView overlayPhoneText;
    public RefreshNewRecyclerView recyclerView;
    public RecordAdapter adapter;
    public CallRecordPresenter presenter = new CallRecordPresenter();
    /** The call placed last, completed when the screen comes back from it. */
    public CallRecord callRecord;
    public FfhBindDO bind;
    /**
     * The last web-dial answer shown, so the same answer is not offered twice while the server
     * keeps returning it.
     */
    public FfhWebDialDO lastWebDial;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-enters refreshDialMode, which first removes any pending copy of this runnable, so at most
     * one poll waits at a time.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            refreshDialMode();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffh);
        ToastUtil.setupActivity(this);
        self = this;

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_personal).setOnClickListener(this);
        findViewById(R.id.tv_export).setOnClickListener(new FfhExportClickListener(this));
        findViewById(R.id.tv_dial_mode).setOnClickListener(new FfhDialModeToggleListener(this));

        telEdit = findViewById(R.id.et_tel);
        // Keeps the system keyboard closed, so digits come only from the on-screen keypad.
        telEdit.setShowSoftInputOnFocus(false);
        for (int id : KEY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        View deleteView = findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(this);
        deleteView.setOnLongClickListener(new FfhLongClickListener(this));
        findViewById(R.id.iv_dial).setOnClickListener(this);
        keyboardView = findViewById(R.id.ll_keyboard);
        openKeyboardView = findViewById(R.id.iv_open_keyboard);
        openKeyboardView.setOnClickListener(this);
        findViewById(R.id.iv_close_keyboard).setOnClickListener(this);

        dialPanel = findViewById(R.id.ll_dial_panel);
        dialPanelText = findViewById(R.id.tv_dial_panel);
        overlayView = findViewById(R.id.fl_overlay);
        overlayView.setOnClickListener(new FfhDismissClickListener(this));
        overlayPhoneText = findViewById(R.id.tv_overlay_phone);
        findViewById(R.id.tv_overlay_call).setOnClickListener(this);

        recyclerView = findViewById(R.id.refresh_recyclerview);
        adapter = new RecordAdapter(this);
        recyclerView.setAdapter(adapter, new LinearLayoutManager(this));
        recyclerView.setOnRefreshListener(new FfhRefreshListener(this));

        // A caller can pass a number to prefill. null becomes empty, which matches every record
        // that has a phone.
        String phone = getIntent().getStringExtra("extra_phone");
        setKeyword(phone == null ? "" : phone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_personal) {
            startActivity(new Intent(this, FfhPersonalActivity.class));
        } else if (id == R.id.iv_delete) {
            String text = telEdit.getText().toString();
            if (text.length() > 0) {
                // Drops the last character and refilters, e.g. 1380 becomes 138. An empty field is
                // left as it is.
                setKeyword(text.substring(0, text.length() - 1));
            }
        } else if (id == R.id.iv_dial) {
            dial();
        } else if (id == R.id.iv_close_keyboard) {
            keyboardView.setVisibility(View.GONE);
            openKeyboardView.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_open_keyboard) {
            keyboardView.setVisibility(View.VISIBLE);
            openKeyboardView.setVisibility(View.GONE);
        } else if (id == R.id.tv_overlay_call) {
            // Cleared before dialing so the next poll may show a new web-clicked number.
            showing = false;
            overlayView.setVisibility(View.GONE);
            dial();
        } else {
            // Any other click is a key: its label is appended and the list refilters, e.g. 13 plus
            // 8 gives 138.
            setKeyword(telEdit.getText().toString() + ((TextView) v).getText());
        }
    }

    /** The dial pad's number, which also filters the records. */
    public void setKeyword(String keyword) {
        telEdit.setText(keyword);
        telEdit.setSelection(keyword.length());
        presenter.keyword = keyword;
        // page goes back to 0 so that loadData, which increments it first, shows page 1 of the new
        // filter.
        presenter.reset();
        loadData();
    }

    /** Shows one more page of the records matching the keyword, newest first. */
    public void loadData() {
        List<CallRecord> matching = new ArrayList<>();
        // Reads the whole cache on every call and filters by substring. An empty keyword matches
        // every record whose phone is not null.
        for (CallRecord record : SerialCacheList.getInst(CallRecord.class).getList()) {
            if (record.phone != null && record.phone.contains(presenter.keyword)) {
                matching.add(record);
            }
        }
        Collections.reverse(matching);
        presenter.page++;
        // With 45 matches, page 1 shows 20, page 2 shows 40 and page 3 shows 45. At that point
        // shown equals the size and loading is marked finished.
        int shown = Math.min(matching.size(), presenter.page * CallRecordPresenter.PAGE_SIZE);
        adapter.setDataList(matching.subList(0, shown));
        recyclerView.stopRefresh();
        recyclerView.setLoadFinished(shown >= matching.size());
        recyclerView.setHasData(shown > 0);
    }

    /** Binds the typed number to a middle number of the bound account, then calls that. */
    public void dial() {
        // Trimmed, so a field holding only spaces counts as empty.
        final String callee = telEdit.getText().toString().trim();
        if (TextUtils.isEmpty(callee)) {
            ToastUtil.show("请输入号码");
            return;
        }
        String account = AccountUtils.getBoundAccount();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请先绑定防封号账号");
            // Without an account no binding can be requested, so the user is sent to bind one and
            // nothing is dialed.
            startActivity(new Intent(this, FfhBindAccountActivity.class));
            return;
        }
        final LoadingDialog loading = new LoadingDialog(this);
        loading.show("正在获取中间号");
        new Api().ffhBind(account, callee, new Api.Callback<FfhBindDO>() {
            @Override
            public void onSuccess(FfhBindDO d) {
                loading.dismiss();
                // A missing answer or an empty tel_x counts as failure, so no call is placed.
                if (d == null || TextUtils.isEmpty(d.tel_x)) {
                    ToastUtil.show("获取中间号失败");
                    return;
                }
                // Kept so completeCall can unbind X once the call is over.
                bind = d;
                // The call goes to X, not to the typed number. CALL_PHONE is requested first, and
                // the listener receives X.
                PermissionHelper.requestPermission(FfhActivity.this,
                        new CallPermissionListener(FfhActivity.this, d.tel_x), Manifest.permission.CALL_PHONE);
            }

            @Override
            public void onFial(int errorCode, String errorMessage) {
                loading.dismiss();
                ToastUtil.show(errorMessage);
            }
        });
    }

    /**
     * Back from the call screen or another page (a permission dialog only pauses this screen, it
     * never stops it): the records are shown afresh, as that page may have cleared them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.reset();
        loadData();
        // Completed once and then cleared, so a later return to this screen does not complete the
        // same call again.
        if (callRecord != null) {
            completeCall(callRecord);
            callRecord = null;
        }
    }

    /**
     * After the call: its length from the newest call-log row of X dated at or after the call's
     * start, the callee's area and carrier, and X freed.
     */
    public void completeCall(final CallRecord record) {
        // Without the call-log permission, duration stays 0 and the record is still saved.
        if (PermissionHelper.checkPermission(this, Manifest.permission.READ_CALL_LOG)) {
            // Zero-padded fields make string order follow time order (09:05:00 sorts before
            // 10:00:00). So the compareTo below finds rows at or after the start, provided
            // datetime uses this same pattern.
            String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(record.timeStamp));
            // Takes the first row that is not older than the call's start, in the order
            // queryCallLogs returns them, then stops.
            for (CallLogDO log : CallHelper.getInstance().queryCallLogs(this, record.tel_x)) {
                if (log.datetime.compareTo(start) >= 0) {
                    record.duration = log.duration;
                    break;
                }
            }
        }
        if (bind != null) {
            // Passes a null callback, and bind is dropped whatever the server answers.
            new Api().ffhUnBind(bind.bind_id, bind.provider, null);
            bind = null;
        }
        // saveRecord runs on both success and failure, so the record is kept even when the area
        // lookup fails. Only local and yys depend on the answer.
        new Api().phoneLocal(record.phone, new Api.Callback<PhoneLocalDO>() {
            @Override
            public void onSuccess(PhoneLocalDO d) {
                if (d != null) {
                    record.local = d.local;
                    record.yys = d.yys;
                }
                saveRecord(record);
            }

            @Override
            public void onFial(int errorCode, String errorMessage) {
                saveRecord(record);
            }
        });
    }

    public void saveRecord(CallRecord record) {
        SerialCacheList<CallRecord> cache = SerialCacheList.getInst(CallRecord.class);
        List<CallRecord> records = cache.getList();
        for (int i = 0; i < records.size(); i++) {
            CallRecord r = records.get(i);
            // A record is identified by its start time and X together, and each match is replaced
            // by the updated object.
            if (r.timeStamp == record.timeStamp && TextUtils.equals(r.tel_x, record.tel_x)) {
                records.set(i, record);
            }
        }
        cache.clear();
        cache.addAll(records);
        presenter.reset();
        loadData();
    }

    /** While 点拨模式 is on, asks every few seconds for a number clicked on the web page. */
    public void refreshDialMode() {
        handler.removeCallbacks(pollRunnable);
        // Returning here without posting ends the polling loop. It resumes only when
        // refreshDialMode is called again.
        if (!dialModeEnabled || isFinishing()) {
            return;
        }
        String account = AccountUtils.getBoundAccount();
        // No bound account also ends the loop: the panel shows a prompt and nothing is posted.
        if (TextUtils.isEmpty(account)) {
            dialPanelText.setText("请先绑定防封号账号");
            return;
        }
        dialPanelText.setText("点拨模式已开启，在网页上点击号码即可拨打");
        new Api().fetchFfhWebDial(account, new Api.Callback<FfhWebDialDO>() {
            @Override
            public void onSuccess(FfhWebDialDO d) {
                // A number is shown only if it is present, not expired, different from the last
                // one shown, and no overlay is already up. Otherwise the answer is ignored.
                if (d != null && d.phone != null && !d.isExpire() && !d.equals(lastWebDial) && !showing) {
                    lastWebDial = d;
                    showing = true;
                    // Uses setText rather than setKeyword, so the dial field gets the number for
                    // the overlay's call button without refiltering the list.
                    telEdit.setText(d.phone);
                    overlayPhoneText.setText(d.phone);
                    overlayView.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(pollRunnable, POLL_MILLIS);
            }

            @Override
            public void onFial(int errorCode, String errorMessage) {
                handler.postDelayed(pollRunnable, POLL_MILLIS);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both steps are needed. Removing callbacks drops a queued poll, and the cleared flag
        // makes refreshDialMode return if a request still in flight posts one after this.
        dialModeEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** One call placed from here: the callee (phone), when, and the middle number X. */
    public static class CallRecord implements Serializable {
        /**
         * Fixed, so records already stored in the cache still deserialize after fields are added.
         */
        private static final long serialVersionUID = 1L;
        public String phone;
        public long timeStamp;
        /** Seconds, from the call log. */
        public int duration;
        public String local;
        public String yys;
        /**
         * The middle number dialed. Together with timeStamp, it is the key saveRecord matches on.
         */
        public String tel_x;

        public CallRecord(String phone, long timeStamp) {
            this.phone = phone;
            this.timeStamp = timeStamp;
        }
    }

    /** Which records show: those containing keyword, page pages of them. */
    public static class CallRecordPresenter {
        public static final int PAGE_SIZE = 20;
        public String keyword = "";
        /**
         * Pages shown so far, where 0 means none. loadData increments it before computing how many
         * rows to show.
         */
        public int page;

        public void reset() {
            page = 0;
        }
    }

    public class RecordAdapter extends ListBaseAdapter<CallRecord> {

        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ffh_record;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final CallRecord record = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_phone)).setText(record.phone);
            ((TextView) holder.getView(R.id.tv_time)).setText(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(record.timeStamp)));
            ((TextView) holder.getView(R.id.tv_duration)).setText(AccountUtils.formatDuration(record.duration));
            ((TextView) holder.getView(R.id.tv_local)).setText(
                    (record.local == null ? "" : record.local) + " " + (record.yys == null ? "" : record.yys));
            // Tapping a row puts its number on the dial pad and filters the list to it, ready to
            // dial again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setKeyword(record.phone);
                }
            });
        }
    }
}
