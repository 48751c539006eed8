/*
 * Shows company search results for a JSON query passed in the launching intent, one server page at
 * a time, in a RefreshNewRecyclerView with a total count, a select-all box and per-row actions.
 * onCreate wires the views to listener objects that receive this activity, then loads the first
 * page. loadPage calls Api.searchESCompanyGongshang with the current pageNo and either replaces or
 * extends the adapter's rows. Row selection is kept on each CompanyDO and read back by
 * getSelectedList. Opening details needs VIP access, and adding a customer needs both login and
 * VIP access.
 */
package com.solradex.tuoke.ui;

import app.base.user.UserSession;
import app.common.account.stats.event.EventTracker;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.common.base.widget.DownloadDialog;
import app.base.common.dialog.LoadingDialog;
import app.phone.UserInfoManager;
import app.ui.listener.CompanyResultCheckListener;
import app.ui.listener.CompanyResultFinishListener;
import app.ui.listener.CompanyResultOptionListener;
import app.ui.listener.CompanySearchRefreshListener;
import app.ui.listener.CompanyResultFollowCustomerCallback;
import app.customer.dialogs.VipDialog;
import app.base.helper.util.AccountUtils;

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

import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.api.CompanyPageResultDO;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心搜索结果
 */
public class CompanySearchResultNewActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG;
    /**
     * Page index sent with each search. It starts at 0 and nothing in this class advances it, so
     * paging relies on the caller of loadPage setting it first; the callbacks read it when they
     * run.
     */
    public int pageNo = 0;


    public RefreshNewRecyclerView refreshRecyclerView;

    public ListAdapter adapter;

    /**
     * Query body from the "extra_json" intent extra. If it is null or empty, loadPage finishes the
     * activity without searching.
     */
    public String searchJson;

    public LoadingDialog dialog;

    public CheckBox selectAllBox;

    public TextView totalSizeView;

    public View menuView;
    public View backView;
    /**
     * Progress dialog shown around every search, with its message text set once in onCreate;
     * loadPage uses this dialog, not the LoadingDialog field.
     */
    public DownloadDialog loadingDialog;
    /**
     * Holds this activity so the adapter's click handlers can use it as the Context for dialogs
     * and intents.
     */
    public CompanySearchResultNewActivity activity;

    static {
        INITIAL_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_result_new);
        ToastUtil.initStatusBar(this);
        activity = this;
        searchJson = getIntent().getStringExtra("extra_json");
        LogUtils.debug("json: " + searchJson);
        dialog = new LoadingDialog(this);

        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new CompanyResultOptionListener(this));

        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new CompanyResultFinishListener(this));

        totalSizeView =findViewById(R.id.tv_total_size);

        loadingDialog = new DownloadDialog(this);
        loadingDialog.messageText.setText("数据检索中, 请勿中断");
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new CompanySearchRefreshListener(this));

        adapter = new ListAdapter(this);
        // The adapter and its layout manager are handed to the refresh list in a single call.
        refreshRecyclerView.setAdapter(adapter,new LinearLayoutManager(this));


        selectAllBox = findViewById(R.id.checkbox_select_all);
        // The select-all listener receives this activity and so can reach its public adapter
        // field.
        selectAllBox.setOnCheckedChangeListener(new CompanyResultCheckListener(this));

        EventTracker.onEvent("");

        // First page, replacing any rows because append is false.
        loadPage(Boolean.FALSE);
    }

    /**
     * Loads the page at pageNo into the list, appending when append is true and replacing
     * otherwise. An empty searchJson ends the activity before the dialog is shown.
     */
    public final void loadPage(final boolean append) {
        if (TextUtils.isEmpty(searchJson)) {
            finish();
            return;
        }
        loadingDialog.show();
        LogUtils.debug("search:" + pageNo);
        new Api().searchESCompanyGongshang(searchJson,pageNo, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                ToastUtil.show(msg);
                if(pageNo == 0){
                    refreshRecyclerView.setLoadComplete(true);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                CompanyPageResultDO pageResultDO = (CompanyPageResultDO) obj;
                // Success clears the refresh and progress states before the rows change.
                refreshRecyclerView.setLoadComplete(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();

                // Shows the server's overall count first; the check below can rewrite it, while
                // 9999 or 10001 stay as plain numbers.
                totalSizeView.setText(String.valueOf(pageResultDO.totalSize));
                // a total of exactly 10000 is shown as "10000+"
                if(pageResultDO.totalSize == 10000){
                    totalSizeView.setText(pageResultDO.totalSize+"+");
                }
                if(append){
                    adapter.addAll(pageResultDO.list);
                }else {
                    adapter.setDataList(pageResultDO.list);
                }

                // footer status 2 while more pages remain, 3 on the last page
                if (pageNo < pageResultDO.totalpage) {
                    // For example, pageNo 1 with totalpage 4 gives status 2, and pageNo 4 with
                    // totalpage 4 gives 3.
                    refreshRecyclerView.setFooterStatus(2);
                } else {
                    refreshRecyclerView.setFooterStatus(3);
                }

            }
        });
    }

    /**
     * Binds CompanyDO rows into item_company views. dataList is what loadPage fills through
     * setDataList and addAll.
     */
    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<CompanyDO> {

        public ListAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            TextView characterTv = holder.getView(R.id.tv_character);
            TextView companyNameTv = holder.getView(R.id.tv_company_name);
            TextView companyTypeTv = holder.getView(R.id.tv_company_type);
            TextView companyStatusTv = holder.getView(R.id.tv_company_status);
            TextView legalPersonTv = holder.getView(R.id.tv_legal_person);
            TextView phoneTv = holder.getView(R.id.tv_phone);

            //勾选
            final CheckBox checkBox = holder.getView(R.id.checkbox_select);



            final CompanyDO company = dataList.get(position);

            // A recycled row still carries the previous company's listener. Removing it first
            // keeps setChecked from changing that old company's isSelect.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(company.isSelect);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                    // Storing the flag on the CompanyDO keeps selection across scrolling, and
                    // getSelectedList reads this flag.
                    company.isSelect = isChecked;
                }
            });


            final String company_name = company.company_name;
            // tv_character gets the first character of the name, so company_name must be non-null
            // and not empty.
            characterTv.setText(company_name.substring(0, 1));
            companyNameTv.setText(company.company_name);
            companyTypeTv.setText(company.company_type);
            companyStatusTv.setText(company.open_status);
            legalPersonTv.setText(company.legal_person);

            // With a telephone present, a builder holding the telephone followed by ";" is passed
            // with planephone and the view to AccountUtils.setPhoneText. Without one, only
            // planephone is shown, and it may itself be null or empty.
            if(!TextUtils.isEmpty(company.telephone)){
                AccountUtils.setPhoneText(new StringBuilder().append(company.telephone).append(";"),company.planephone,phoneTv);
            }else {
                phoneTv.setText(company.planephone);
            }


            View itemView = holder.getView(R.id.ll_itemview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without VIP access a VipDialog appears and the detail screen is not opened.
                    if(!UserInfoManager.getInstance().canUseVipFeature()){
                        new VipDialog(activity).show();
                        return;
                    }
                    Intent intent = new Intent(activity, SearchCompanyDetailActivity.class);
                    intent.putExtra("extra_company_name", company_name);
                    intent.putExtra("extra_province_code", String.valueOf(company.province_code));
                    activity.startActivity(intent);
                }
            });

            final TextView addCustomer = holder.getView(R.id.tv_add_customer);

            addCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked before VIP access, and a failed check returns before the
                    // CustomerDO is built.
                    if(!UserSession.isLoggedIn()){
                        ToastUtil.show("");
                        return;
                    }
                    if(!UserInfoManager.getInstance().canUseVipFeature()){
                        new VipDialog(activity).show();
                        return;
                    }
                    CustomerDO customer = new CustomerDO();
                    customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
                    customer.name = company.legal_person;
                    customer.address = company.reg_address;
                    customer.company = company.company_name;
                    customer.email = company.email;

                    customer.phone = company.telephone;
                    // Phone falls back to planephone only when telephone is null or empty; for
                    // example, telephone "" and planephone "010-1234" give "010-1234".
                    if(TextUtils.isEmpty(customer.phone)){
                        customer.phone = company.planephone;
                    }
                    // CompanyResultFollowCustomerCallback handles the reply and is given this
                    // adapter and the tapped button view.
                    new Api().addCustomer(customer, new CompanyResultFollowCustomerCallback(ListAdapter.this,addCustomer));
                }
            });

        }


        /**
         * Returns the ticked rows in list order, or an empty list when nothing is ticked.
         */
        public List<CompanyDO> getSelectedList(){
            List<CompanyDO> list = new ArrayList<>();
            for (CompanyDO item : dataList) {
                if(item.isSelect){
                    list.add(item);
                }
            }
            return list;
        }
    }
}
