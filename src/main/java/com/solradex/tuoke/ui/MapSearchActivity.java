/*
 * Lists places from a map search and lets the user open one, add it as a customer, or select
 * several with checkboxes. onCreate reads the GaodeParamDO search parameters from the
 * "extra_param" extra, empties the adapter and starts MapSearchCollectTask on
 * ThreadUtils.executor. That task and the listener classes all receive the activity and use its
 * public fields, such as adapter, searchParam, countText, isSearching and stopSearchView. onStop
 * sets isSearching to false and hides the stop control. Opening details needs the VIP feature.
 * Adding a customer needs login first and then the VIP feature.
 */
package com.solradex.tuoke.ui;

import app.base.user.UserSession;
import app.base.common.dialog.LoadingDialog;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import app.ui.listener.FollowCustomerCallback;
import app.ui.listener.MapSearchActionListener;
import app.ui.listener.MapSearchBackClickListener;
import app.ui.listener.MapSearchCloseClickListener;
import app.ui.listener.MapSearchCollectTask;
import app.ui.listener.MapSearchSelectAllListener;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.api.GaodeParamDO;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends AppCompatActivity {
    /**
     * Alias of this, set in onCreate, used as the Context inside the adapter's anonymous
     * listeners.
     */
    public MapSearchActivity self;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public GaodeParamDO searchParam;
    public View stopSearchView;
    public LoadingDialog loadingDialog;
    public TextView countText;
    /**
     * Shared with the listener classes and the collect task through the activity. Only onStop in
     * this class writes it, setting it to false.
     */
    public boolean isSearching = false;
    public CheckBox selectAllCheckBox;
    public View menuView;
    public View titleView;
    public static final int DEFAULT_VALUE = 0;

    public MapSearchActivity() {
    }

    /**
     * Shows the VIP prompt used when canUseVipFeature is false.
     */
    public final void showMemberTip() {
        VipDialog dialog = new VipDialog(this);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_map_search);
        ToastUtil.setupActivity(this);
        this.self = this;
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setMessage("搜索中");
        this.stopSearchView = this.findViewById(R.id.tv_stop_search);
        this.stopSearchView.setOnClickListener(new MapSearchCloseClickListener(this));
        this.findViewById(R.id.iv_back).setOnClickListener(new MapSearchBackClickListener(this));
        this.menuView = this.findViewById(R.id.iv_menu);
        this.menuView.setOnClickListener(new MapSearchActionListener(this));
        this.countText =  this.findViewById(R.id.tv_count);
        this.titleView = this.findViewById(R.id.tv_title);
        this.recyclerView =  this.findViewById(R.id.recyclerView);
        this.adapter = new ListAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.selectAllCheckBox =  this.findViewById(R.id.checkbox_select_all);
        this.selectAllCheckBox.setOnCheckedChangeListener(new MapSearchSelectAllListener(this));
        this.searchParam = (GaodeParamDO)this.getIntent().getSerializableExtra("extra_param");
        // The adapter is emptied before the task starts, so the list only holds results from this
        // search.
        this.adapter.dataList.clear();
        this.adapter.notifyDataSetChanged();
        MapSearchCollectTask task = new MapSearchCollectTask(this);
        // The collection runs on the shared executor instead of the main thread, and it gets the
        // whole activity to reach the adapter and search parameters.
        ThreadUtils.executor.execute(task);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each stop marks the search as not running and hides its stop control. Nothing here restarts
     * it, because only onCreate launches the task.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.stopSearchView != null) {
            this.stopSearchView.setVisibility(View.GONE);
        }

        this.isSearching = false;
    }

    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<GaodeDO> {
        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_map_search;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Final so that the click and check listeners created below capture this row's item.
            final GaodeDO item = this.dataList.get(position);
            holder.getView(R.id.rl_itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the VIP feature the tap only shows the prompt and opens nothing.
                    if (!UserInfoManager.getInstance().canUseVipFeature()) {
                        MapSearchActivity.this.showMemberTip();
                        return;
                    }

                    Intent intent = new Intent(MapSearchActivity.this.self, MapSearchDetailActivity.class);
                    // The place travels as a Serializable extra under "extra_gaode", the key
                    // MapSearchDetailActivity reads.
                    intent.putExtra("extra_gaode", item);
                    MapSearchActivity.this.self.startActivity(intent);
                }
            });
            TextView nameText = (TextView)holder.getView(R.id.tv_name);
            nameText.setText(item.name);
            TextView phoneText = (TextView)holder.getView(R.id.tv_phone);
            phoneText.setText(item.tel);
            // The phone line is removed entirely when the place has no tel.
            phoneText.setVisibility(TextUtils.isEmpty(item.tel) ? View.GONE : View.VISIBLE);
            TextView addressText = (TextView)holder.getView(R.id.tv_address);
            addressText.setText(item.address);
            // Final so that FollowCustomerCallback can receive the tapped view and update it after
            // the request.
            final TextView addCustomerView = (TextView)holder.getView(R.id.tv_add_customer);
            addCustomerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked before VIP. A logged-out user is sent to login and never
                    // sees the VIP prompt.
                    if (UserSession.isLogin()) {
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            VipDialog dialog = new VipDialog(MapSearchActivity.this.self);
                            dialog.show();
                        } else {
                            // Each tap gets its own loading dialog. It is handed to
                            // FollowCustomerCallback together with the adapter and the tapped
                            // view.
                            final LoadingDialog loadingDialog = new LoadingDialog(MapSearchActivity.this);
                            loadingDialog.show();
                            CustomerDO customer = new CustomerDO();
                            // The customer is filed under the current user's map id. Name and
                            // address are copied as-is, and the place's tel becomes the phone.
                            customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
                            customer.name = item.name;
                            customer.address = item.address;
                            customer.phone = item.tel;
                            (new Api()).addCustomer(customer, new FollowCustomerCallback(ListAdapter.this, loadingDialog, addCustomerView));
                        }
                    } else {
                        ToastUtil.show("请先登录");
                        UserInfoManager.getInstance().login(MapSearchActivity.this);
                    }

                }
            });
            CheckBox checkBox = (CheckBox)holder.getView(R.id.checkbox_select);
            // The old listener is detached before setChecked. Otherwise a recycled holder's
            // listener would write this state into the previous row's item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelect);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Selection is stored on the item itself, so it survives scrolling and is what
                    // getSelectedItems reads.
                    item.isSelect = isChecked;
                }
            });
        }

        /**
         * Returns a new list of checked items in adapter order. It is empty when nothing is
         * checked.
         */
        public List<GaodeDO> getSelectedItems() {
            ArrayList<GaodeDO> selectedList = new ArrayList<>();
            for (GaodeDO mapPlace : this.dataList) {
                if (mapPlace.isSelect) {
                    selectedList.add(mapPlace);
                }
            }

            return selectedList;
        }
    }
}
