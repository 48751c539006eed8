/*
 * Lists the signed-in user's Excel exports and, on a row's open button, downloads and opens that
 * export's file. onCreate sends a signed-out user to login and closes; otherwise it sets up the
 * list and calls loadRecords, whose callback fills ListAdapter and toggles the empty view.
 * openRecord opens a copy already cached under the app's files folder in an xls subfolder. If
 * there is none, it downloads the file on a worker thread, then returns to the UI thread to open
 * it or show the error.
 */
package com.solradex.tuoke.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ExportExcelDO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.base.common.dialog.LoadingDialog;
import app.base.user.UserSession;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;
import okhttp3.Request;
import okhttp3.Response;
import shared.base.net.http.client.HttpManager;

/**
 * 导出记录: the Excel exports the user made, newest as the server lists them; tapping one downloads
 * the file and opens it.
 */
public class RecordActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;

    public Context context;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextView emptyView;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        context = this;
        // the export records are the signed-in user's
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(this);
            // finish() does not end onCreate, so the return is what stops the rest of setup and
            // the record request from running.
            finish();
            return;
        }
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    public void loadRecords() {
        loadingDialog.show();
        new Api().fetchExportRecord(String.valueOf(UserInfoManager.getInstance().getUserId()), new Api.Callback<List<ExportExcelDO>>() {
            @Override
            public void onSuccess(List<ExportExcelDO> records) {
                loadingDialog.dismiss();
                // The list is handed over as received, null included, and the empty view follows
                // the same null-or-empty test.
                adapter.setDataList(records);
                emptyView.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFial(int errorCode, String errorMessage) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMessage);
                // After the error toast, a failed load is also shown as an empty list.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Downloads the export into the app's xls folder, then opens it. */
    public void openRecord(final ExportExcelDO record) {
        // A record with no file_url has no file to fetch yet, so nothing is downloaded.
        if (record.file_url == null || record.file_url.isEmpty()) {
            ToastUtil.show("文件还在生成中，请稍后再试");
            return;
        }
        // The name is the text after the last '/'; for example, ".../exports/a.xls" gives "a.xls".
        // With no '/' at all, lastIndexOf gives -1, plus 1 is 0, and the whole string becomes the
        // name. Records whose URLs end in the same name share one cached file.
        String name = record.file_url.substring(record.file_url.lastIndexOf('/') + 1);
        final File file = new File(new File(getFilesDir(), "xls"), name);
        // An existing file counts as already downloaded and opens without any request.
        if (file.isFile()) {
            PermissionHelper.openFile(context, file, file.getAbsolutePath());
            return;
        }
        loadingDialog.show();
        // OkHttp's execute() blocks, so the download runs on its own thread instead of the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                Request request = new Request.Builder().url(ToastUtil.getUrl(record.file_url)).build();
                try (Response response = HttpManager.client.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx answer writes no file and reports the HTTP status code, for
                        // example "下载失败：404".
                        error = "下载失败：" + response.code();
                    } else {
                        // The xls folder may not exist on first use, and FileOutputStream fails
                        // without its parent folder.
                        file.getParentFile().mkdirs();
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            // read returns -1 at end of stream, which ends the loop; bytes are
                            // copied in chunks of up to 8192.
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Deleting drops any partial file, so the isFile check above never opens a
                    // truncated download later.
                    file.delete();
                    error = "下载失败：" + e.getMessage();
                }
                // error is reassigned above, so the anonymous Runnable needs a final copy of it.
                final String message = error;
                // The dialog, the toast and opening the file are all handled back on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (message != null) {
                            ToastUtil.show(message);
                        } else {
                            PermissionHelper.openFile(context, file, file.getAbsolutePath());
                        }
                    }
                });
            }
        }).start();
    }

    public class ListAdapter extends ListBaseAdapter<ExportExcelDO> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_export_record;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final ExportExcelDO record = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_describe)).setText(record.describe);
            ((TextView) holder.getView(R.id.tv_count)).setText((record.export_num == null ? 0 : record.export_num) + " 条");
            ((TextView) holder.getView(R.id.tv_create_time)).setText(record.create_time);
            // Each bind sets a new listener holding this row's record, so a recycled row opens the
            // record it now shows.
            holder.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRecord(record);
                }
            });
        }
    }
}
