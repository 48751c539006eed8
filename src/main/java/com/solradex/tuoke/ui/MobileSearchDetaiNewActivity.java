/*
 * Shows the numbers matching a MobileSearchParamDO received as extra_param, one server page at a
 * time. onCreate wires the adapter and listeners and loads page 0 with append false. Later loads
 * reuse loadData: the page field names the page to fetch, and append chooses whether rows are
 * added or replace the list. Each row's check state lives on its OperatorsDO item, and
 * getSelectedItems collects the checked ones.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.MobileSearchMenuClickListener;
import app.ui.listener.MobileSearchRefreshListener;
import app.ui.listener.SelectAllCheckListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.MobileSearchPageResult;
import com.solradex.tuoke.api.MobileSearchParamDO;
import com.solradex.tuoke.api.OperatorsDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Numbers matching the search passed as "extra_param", page by page; rows can be selected for the
 * bulk menu.
 */
public class MobileSearchDetaiNewActivity extends AppCompatActivity {
    public MobileSearchDetaiNewActivity self;
    public Context context;
    public LoadingDialog loadingDialog;
    public MobileSearchParamDO searchParam;
    public RefreshNewRecyclerView refreshView;
    public ListAdapter adapter;
    public CheckBox selectAllBox;
    public TextView selectAllText;
    public TextView totalSizeView;
    /**
     * Zero-based index of the page to fetch. loadData reads it but never advances it, and lowers
     * it only after a failed append.
     */
    public int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search_detai_new);
        ToastUtil.setupActivity(this);
        self = this;
        context = this;
        loadingDialog = new LoadingDialog(this);
        // Cast with no check. loadData reads its fields directly, so this extra must be present.
        searchParam = (MobileSearchParamDO) getIntent().getSerializableExtra("extra_param");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_menu).setOnClickListener(new MobileSearchMenuClickListener(this));
        totalSizeView = findViewById(R.id.tv_total_size);
        selectAllText = findViewById(R.id.tv_select_all);
        selectAllBox = findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));

        refreshView = findViewById(R.id.refresh_recyclerview);
        refreshView.setOnRefreshListener(new MobileSearchRefreshListener(this));
        adapter = new ListAdapter(this);
        refreshView.setAdapter(adapter, new LinearLayoutManager(this));

        loadData(false);
    }

    /**
     * Loads the current page; append adds it below the rows shown, otherwise it replaces them.
     */
    public void loadData(final boolean append) {
        loadingDialog.show();
        MobileSearchParamDO p = searchParam;
        // Every search field is forwarded, including endCode and mobileContains, which
        // MobileSearchActivity does not set.
        new Api().mobileSearch(p.startCode, p.midCode, p.city_code, p.province_code, p.endCode, p.crop,
                p.mobileContains, page, new Api.Callback<MobileSearchPageResult>() {
            @Override
            public void onSuccess(MobileSearchPageResult result) {
                loadingDialog.dismiss();
                refreshView.setLoadComplete(true);
                refreshView.stopRefreshing();
                // The total comes from the server, not from the rows held, so it stays right when
                // only some pages are loaded.
                totalSizeView.setText(String.valueOf(result.total_size));
                if (append) {
                    // Appending keeps earlier rows and their check marks. Replacing drops them
                    // along with any selection.
                    adapter.addAll(result.list);
                } else {
                    adapter.setDataList(result.list);
                }
                // 2 while more pages remain, 3 on the last page
                boolean more = (long) (result.page_index + 1) * result.page_size < result.total_size;
                // The long cast keeps the product from overflowing int. Example: page_index 2,
                // page_size 20 and total 65 give 60 < 65, so more pages remain. With a total of 60
                // this is the last page.
                refreshView.setFooterStatus(more ? 2 : 3);
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                refreshView.stopRefreshing();
                refreshView.setLoadComplete(true);
                // the page that failed is asked for again on the next load
                if (append) {
                    page--;
                }
                ToastUtil.show(msg);
            }
        });
    }

    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<OperatorsDO> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mobile_search;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final OperatorsDO item = dataList.get(position);
            TextView nameText = holder.getView(R.id.tv_name);
            nameText.setText(item.name);
            TextView phoneText = holder.getView(R.id.tv_phone);
            phoneText.setText(item.telephone);
            CheckBox checkBox = holder.getView(R.id.checkbox_select);
            // The listener is removed before setChecked because holders are recycled. Otherwise
            // setting the state would fire the previous row's listener and write to that row's
            // item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The state is kept on the item, so it survives scrolling and is what
                    // getSelectedItems reads.
                    item.isChecked = isChecked;
                }
            });
        }

        /**
         * The checked rows in display order; empty when nothing is checked.
         */
        public List<OperatorsDO> getSelectedItems() {
            List<OperatorsDO> selected = new ArrayList<>();
            // Only rows loaded so far are seen, so items on pages not yet fetched are never
            // returned.
            for (OperatorsDO item : dataList) {
                if (item.isChecked) {
                    selected.add(item);
                }
            }
            return selected;
        }
    }
}
