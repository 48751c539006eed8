/*
 * Shows the current user's employee tree as an indented list, with one action button per row.
 * onResume calls loadUserMapTree, which fetches the tree for the user's own map id, turns it into
 * a list with UserMapTreeDO.getUserMapInfo(treeDO, 0) and hands that list to ListAdapter. The
 * adapter binds each row. It picks a takeover or an operate button from the binding fields and
 * indents the row by its treeDeep. The row buttons open dialogs whose listeners receive the
 * adapter and the row item, and they reach the activity through getOuterActivity and the public
 * activity field. Back, add and pull-to-refresh are handled by separate listener classes that
 * receive the activity.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.ManagerAddListener;
import app.ui.listener.ManagerBackListener;
import app.ui.listener.ManagerRefreshListener;
import app.ui.listener.TakeoverHandler;
import app.customer.dialogs.TakeoverEmployeeDialog;
import app.phone.UserInfoManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.UserMapTreeDO;

import java.util.List;

//管理员工
public class ManagerActivity extends AppCompatActivity {
    public ListAdapter adapter;
    /**
     * Set to this in onCreate, and stays null until then, so that the adapter and the listener
     * classes can use it as the Context for dialogs.
     */
    public ManagerActivity activity;
    public RefreshRecyclerView refreshRecycler;
    public RecyclerView recyclerView;
    /**
     * Replaced by each successful load and passed to adapter.setDataList. A failed load leaves the
     * previous value and rows in place.
     */
    public List<UserMapTreeDO.UserMapInfo> userMapList;
    public LoadingDialog loadingDialog;
    public TextView titleText;
    public View addView;
    public static final int DEFAULT_VALUE = 0;

    public ManagerActivity() {
    }

    /**
     * Shows the loading dialog before requesting. Both callbacks dismiss it and call
     * finishRefresh, so a pull-to-refresh spinner ends whether the request succeeds or fails.
     */
    public final void loadUserMapTree() {
        this.loadingDialog.show();
        // The API takes the map id as a string, so an id of 42 is sent as "42".
        int targetUserMapId = UserInfoManager.getInstance().getUserMapId();
        (new Api()).fetchUserMapTreeInfo(String.valueOf(targetUserMapId), new Api.Callback() {
            @Override
            public void onSuccess(Object obj) {
                UserMapTreeDO treeDO = (UserMapTreeDO) obj;
                // A single request returns the whole tree, so load-more is marked finished and its
                // footer hidden before the rows are shown.
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.footerView.setVisibility(View.GONE);
                loadingDialog.dismiss();
                refreshRecycler.finishRefresh();
                // The second argument passed here is 0. The rows produced carry treeDeep, which
                // onBindItemHolder uses for indentation.
                userMapList = UserMapTreeDO.getUserMapInfo(treeDO, 0);
                adapter.setDataList(userMapList);
            }

            @Override
            public void onFial(int responseCode, String msg) {
                // Only the server message is shown. The list keeps whatever it displayed before.
                ToastUtil.show(msg);
                loadingDialog.dismiss();
                refreshRecycler.finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_manager);
        ToastUtil.setupActivity(this);
        this.activity = this;
        this.loadingDialog = new LoadingDialog(this);
        this.findViewById(R.id.tv_back).setOnClickListener(new ManagerBackListener(this));
        this.titleText =  this.findViewById(R.id.tv_title);
        // The count is read regardless, but the title only changes when hasChildVip is true. For
        // example, a count of 5 gives the title "员工管理 * 5".
        int child_vip_num = UserInfoManager.getInstance().getUserVipInfo().child_vip_num;
        if (UserInfoManager.getInstance().hasChildVip()) {
            this.titleText.setText("员工管理 * " + child_vip_num);
        }

        this.addView = this.findViewById(R.id.iv_add);
        this.addView.setOnClickListener(new ManagerAddListener(this));
        this.refreshRecycler = this.findViewById(R.id.refreshRecyclerView);
        this.recyclerView = this.refreshRecycler.getRecyclerView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new ListAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshRecycler.setOnRefreshListener(new ManagerRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this single call covers the first display as
        // well as every return to the screen.
        this.loadUserMapTree();
    }

    public class ListAdapter extends ListBaseAdapter<UserMapTreeDO.UserMapInfo> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_employee;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final UserMapTreeDO.UserMapInfo userMapInfo = dataList.get(position);
            TextView nameText = (TextView) holder.getView(R.id.tv_name);
            TextView companyTitleText = (TextView) holder.getView(R.id.tv_company_title);
            Button takeoverBtn = (Button) holder.getView(R.id.btn_take_over);
            Button operateBtn = (Button) holder.getView(R.id.btn_oprate);
            // A new listener is made on every bind because holders are recycled and must point at
            // the item now shown in the row.
            operateBtn.setOnClickListener(new OperateClickListener(this, userMapInfo));
            takeoverBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TakeoverEmployeeDialog dlg = new TakeoverEmployeeDialog(activity);
                    dlg.listener = new TakeoverHandler(ListAdapter.this, userMapInfo);
                    dlg.show();
                }
            });
            ImageView expandIcon = (ImageView) holder.getView(R.id.iv_staff_icon_expand);
            LinearLayout itemView = (LinearLayout) holder.getView(R.id.item_view);
            // A row counts as unbound only when both the phone is empty and bind_user_id is 0.
            // Then only takeover is offered. For example, an empty phone with bind_user_id 7 still
            // shows the operate button.
            if (TextUtils.isEmpty(userMapInfo.bind_user_phone) && userMapInfo.bind_user_id == 0) {
                operateBtn.setVisibility(View.GONE);
                takeoverBtn.setVisibility(View.VISIBLE);
            } else {
                operateBtn.setVisibility(View.VISIBLE);
                takeoverBtn.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a
            // row has children.
            expandIcon.setVisibility(userMapInfo.hasChild ? View.VISIBLE : View.INVISIBLE);
            String nickname = userMapInfo.company_nickname;
            // Falls back to the bound phone when the nickname is empty.
            nameText.setText(TextUtils.isEmpty(nickname) ? userMapInfo.bind_user_phone : nickname);
            if (!TextUtils.isEmpty(userMapInfo.company_title)) {
                companyTitleText.setVisibility(View.VISIBLE);
                companyTitleText.setText(userMapInfo.company_title);
            } else {
                // The text is set even when the title is empty, so that a recycled view drops the
                // previous row's title before being hidden.
                companyTitleText.setText(userMapInfo.company_title);
                companyTitleText.setVisibility(View.GONE);
                // A row with no title and parent_id 0 is labelled "管理者" instead of hiding the
                // title.
                if (userMapInfo.parent_id == 0) {
                    companyTitleText.setVisibility(View.VISIBLE);
                    companyTitleText.setText("管理者");
                }
            }

            // The left padding grows 30dp per tree level, converted to pixels. treeDeep 0 gives no
            // indent and treeDeep 2 gives 60dp.
            itemView.setPadding(PermissionHelper.dp2px(30.0F) * userMapInfo.treeDeep, 0, 0, 0);
        }

        /**
         * Used by OperateClickListener to reach the activity's public fields from a row handler.
         */
        public final ManagerActivity getOuterActivity() {
            return ManagerActivity.this;
        }
    }
}
