/*
 * Shows company search results for a JSON query passed in the launching intent, one server page at
 * a time, in a pull-to-refresh list with a total count, a select-all box and per-row actions.
 * onCreate wires the views to listener objects that receive this activity, then calls
 * loadPage(false) for the first page. loadPage sends the query with the current pageNo and, on
 * success, either replaces or extends the adapter's rows and sets the footer state. The inner
 * adapter keeps each row's selection on its CompanyDO, and it opens a detail screen or adds the
 * company as a customer, both gated on VIP access.
 */
package com.solradex.tuoke.ui;

import app.base.user.UserSession;
import app.common.account.stats.event.EventTracker;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.phone.UserInfoManager;
import app.ui.listener.CompanyResultMenuListener;
import app.ui.listener.LegacyCompanyResultFollowCustomerCallback;
import app.ui.listener.SearchResultBackListener;
import app.ui.listener.SearchResultRefreshListener;
import app.ui.listener.LegacyCompanyResultSelectAllCheckListener;
import app.customer.dialogs.VipDialog;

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

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.api.CompanyPageResultDO;
import com.solradex.tuoke.api.CustomerDO;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CompanySearchResultActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG;
    /**
     * Page index sent with each search request. It starts at 0 and nothing in this class changes
     * it, so loading later pages relies on the caller of loadPage updating it first; both loadPage
     * callbacks read it when they run, not when the request is sent.
     */
    public int pageNo = 0;
    public LoadingDialog dialog;

    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public RefreshRecyclerView refreshRecyclerView;
    /**
     * Query body taken from the "extra_json" intent extra. When it is null or empty, loadPage
     * closes the activity instead of searching.
     */
    public String searchJson;

    public CheckBox selectAllBox;

    public TextView totalSizeView;

    public View menuView;
    public View backView;
    public LoadingDialog loadingDialog;
    /**
     * Holds this activity so the adapter's click handlers can use it as the Context for dialogs
     * and intents.
     */
    public CompanySearchResultActivity activity;

    static {
        INITIAL_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_result);
        ToastUtil.initStatusBar(this);
        activity = this;
        searchJson = getIntent().getStringExtra("extra_json");
        LogUtils.debug("json: " + searchJson);
        dialog = new LoadingDialog(this);

        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new CompanyResultMenuListener(this));

        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new SearchResultBackListener(this));

        totalSizeView =findViewById(R.id.tv_total_size);

        // This is the dialog loadPage shows for each request; both of its callbacks dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("");
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new SearchResultRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        selectAllBox = findViewById(R.id.checkbox_select_all);
        // The select-all listener is given this activity, so it can reach public fields such as
        // adapter.
        selectAllBox.setOnCheckedChangeListener(new LegacyCompanyResultSelectAllCheckListener(this));

        EventTracker.onEvent("");

        // Loads the first page and replaces any rows, since append is false.
        loadPage(Boolean.FALSE);
    }

    /**
     * Requests the page at pageNo and feeds the result into the list. With append true the new
     * rows go after the current ones; otherwise they replace them. An empty searchJson ends the
     * activity before any dialog or request.
     */
    public final void loadPage(final boolean append) {
        if (TextUtils.isEmpty(searchJson)) {
            finish();
            return;
        }
        loadingDialog.show();
        LogUtils.debug("search:" + pageNo);
        new Api().searchCompanyTrace(searchJson,pageNo, new Api.Callback() {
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
                // Success clears the refresh and loading states before the rows change.
                refreshRecyclerView.setLoadComplete(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();

                // The header shows the server's overall result count, not the number of rows
                // loaded so far.
                totalSizeView.setText(String.valueOf(pageResultDO.totalSize));
                if(append){
                    adapter.addAll(pageResultDO.list);
                }else {
                    adapter.setDataList(pageResultDO.list);
                }

                // footer status 2 while more pages remain, 3 on the last page
                if (pageNo < pageResultDO.totalpage) {
                    // For example, pageNo 0 with totalpage 3 gives status 2, while pageNo 3 with
                    // totalpage 3 gives 3.
                    refreshRecyclerView.setFooterStatus(2);
                } else {
                    refreshRecyclerView.setFooterStatus(3);
                }

            }
        });
    }




    /**
     * Binds CompanyDO rows into item_company views. dataList is the list that loadPage fills
     * through setDataList and addAll.
     */
    public class ListAdapter extends ListBaseAdapter<CompanyDO> {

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
            TextView companyStatusTv = holder.getView(R.id.tv_company_status);
            TextView legalPersonTv = holder.getView(R.id.tv_legal_person);
            TextView phoneTv = holder.getView(R.id.tv_phone);

            final CheckBox checkBox = holder.getView(R.id.checkbox_select);

            final CompanyDO company = dataList.get(position);

            // A recycled row still carries the listener of the company it showed before. Clearing
            // it first stops setChecked from writing this row's state into that old company.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(company.isSelect);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                    // Selection lives on the CompanyDO, so it survives scrolling and recycling,
                    // and getSelectedItems reads it back.
                    company.isSelect = isChecked;
                }
            });


            final String company_name = company.company_name;
            // The first character of the name goes into tv_character, so company_name must be
            // non-null and at least one character long.
            characterTv.setText(company_name.substring(0, 1));
            companyNameTv.setText(company.company_name);
            companyStatusTv.setText(company.open_status);
            legalPersonTv.setText(company.legal_person);

            phoneTv.setText(company.telephone);

            View itemView = holder.getView(R.id.ll_itemview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without VIP access the detail screen is not opened and a VipDialog appears
                    // instead.
                    if(!UserInfoManager.getInstance().canUseVipFeature()){
                        new VipDialog(activity).show();
                        return;
                    }
                    Intent intent = new Intent(activity, SearchCompanyDetailActivity.class);
                    // The detail screen receives the company name and the province code converted
                    // with String.valueOf.
                    intent.putExtra("extra_company_name", company_name);
                    intent.putExtra("extra_province_code", String.valueOf(company.province_code));
                    activity.startActivity(intent);
                }
            });

            final TextView addCustomer = holder.getView(R.id.tv_add_customer);

            addCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding a customer needs a logged-in session and then VIP access; either
                    // check stops before any request is built.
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
                    // Phone falls back to planephone when telephone is null or empty; for example,
                    // telephone "" and planephone "010-1234" store "010-1234".
                    if(TextUtils.isEmpty(customer.phone)){
                        customer.phone = company.planephone;
                    }
                    // The server result goes to LegacyCompanyResultFollowCustomerCallback, which
                    // is given this adapter and the tapped button view.
                    new Api().addCustomer(customer, new LegacyCompanyResultFollowCustomerCallback(ListAdapter.this,addCustomer));
                }
            });

        }


        /**
         * Collects, in list order, the rows whose checkbox is ticked. It returns an empty list
         * when none are ticked.
         */
        public List<CompanyDO> getSelectedItems(){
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
