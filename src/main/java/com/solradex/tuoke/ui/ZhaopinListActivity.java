/*
 * Lists the job postings returned by the server for the job, company and city in the
 * ZhaopinParamDO from the intent, one page at a time, with pull-to-refresh and a footer for
 * loading more. loadData always requests whatever page holds at that moment and never changes it
 * on success, so callers set page before calling it. A successful load replaces or extends the
 * rows, shows the total count and sets the footer state. A failed append steps page back by one.
 * The export button sends the same search to the server for an Excel file, behind a VIP check.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.ui.listener.ZhaopinExportExcelCallback;
import app.ui.listener.ZhaopinBackClickListener;
import app.ui.listener.ZhaopinListRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ZhaopinDO;
import com.solradex.tuoke.api.ZhaopinPageResultDO;
import com.solradex.tuoke.api.ZhaopinParamDO;

/**
 * Job postings for the search passed as "extra_zhaopin", page by page; a row opens its detail.
 */
public class ZhaopinListActivity extends AppCompatActivity {
    public Context context;
    public ZhaopinParamDO param;
    public LoadingDialog loadingDialog;
    public RefreshRecyclerView refreshRecyclerView;
    public ListAdapter adapter;
    public TextView totalSizeView;
    /**
     * Zero-based page number for the next request; loadData reads it but does not advance it.
     */
    public int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_list);
        ToastUtil.adjustTitleBar(this);
        context = this;
        loadingDialog = new LoadingDialog(this);
        // Every request below reads job, company and city from this one param, so paging and
        // export always use the same search.
        param = (ZhaopinParamDO) getIntent().getSerializableExtra("extra_zhaopin");

        findViewById(R.id.iv_back).setOnClickListener(new ZhaopinBackClickListener(this));
        findViewById(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportExcel();
            }
        });
        totalSizeView = findViewById(R.id.tv_total_size);
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new ZhaopinListRefreshListener(this));
        RecyclerView recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load replaces the rows while page is still 0.
        loadData(false);
    }

    /**
     * Loads the current page; append adds it below the rows shown, otherwise it replaces them.
     */
    public void loadData(final boolean append) {
        loadingDialog.show();
        // The callback runs after the request returns, and it reads append and page as they are at
        // that time.
        new Api().fetchCompanyRecruitments(param.job, param.company, param.city, page, new Api.Callback<ZhaopinPageResultDO>() {
            @Override
            public void onSuccess(ZhaopinPageResultDO result) {
                loadingDialog.dismiss();
                // Both outcomes dismiss the dialog and stop the refresh spinner, so neither can
                // stay on screen.
                refreshRecyclerView.stopRefresh();
                totalSizeView.setText(String.valueOf(result.totalSize));
                // Example for the footer below: with totalpage 5, page 3 gives 4 < 5 and so status
                // 2; page 4 gives 5 < 5, which is false, and so status 3.
                if (append) {
                    adapter.addAll(result.list);
                } else {
                    adapter.setDataList(result.list);
                }
                // 2 while more pages remain, 3 on the last page
                refreshRecyclerView.setFooterStatus(page + 1 < result.totalpage ? 2 : 3);
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefresh();
                // On failure the footer is set to the "more pages" status, so a further load can
                // be tried.
                refreshRecyclerView.setFooterStatus(2);
                // the page that failed is asked for again on the next load
                if (append) {
                    page--;
                }
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * VIP only: the server writes every posting of this search into an Excel file, which is then
     * downloaded and opened.
     */
    public void exportExcel() {
        // The VIP check comes before any dialog or request; a user without VIP only sees the
        // VipDialog.
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            new VipDialog(context).show();
            return;
        }
        // Uses a dialog of its own, passed to ZhaopinExportExcelCallback, rather than the shared
        // loadingDialog that page loads show and dismiss.
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setMessage("正在导出");
        dialog.show();
        new Api().excelCompanyRecruitments(param.job, param.company, param.city, new ZhaopinExportExcelCallback(this, dialog));
    }

    public class ListAdapter extends ListBaseAdapter<ZhaopinDO> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zhaopin;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Declared final so that the click handler captures this row's posting. The detail
            // intent uses the same "extra_zhaopin" key under which this screen received its
            // search.
            final ZhaopinDO zhaopin = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_job)).setText(zhaopin.work);
            ((TextView) holder.getView(R.id.tv_gongzi)).setText(zhaopin.money);
            ((TextView) holder.getView(R.id.tv_company)).setText(zhaopin.recruiter_com);
            ((TextView) holder.getView(R.id.tv_area)).setText(zhaopin.area);
            holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ZhaopinDetailActivity.class);
                    intent.putExtra("extra_zhaopin", zhaopin);
                    startActivity(intent);
                }
            });
        }
    }
}
