/*
 * Lists the signed-in user's customers that carry one tag, one page at a time. startByTag checks
 * login and then launches the screen with the tag id and name as extras; onCreate reads them, sets
 * the title to the tag name, wires the pull-to-refresh list to ListAdapter and makes the first
 * loadCustomers call. loadCustomers sends the user map id, tagId and page to the Api. On success
 * it either replaces or appends the adapter's rows and sets the footer status; on failure it shows
 * the error text. ListAdapter binds each CustomerDO to a row, hides empty fields, renders its tags
 * and opens the detail screen on tap.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.phone.UserInfoManager;
import app.ui.listener.CustomerListCloseListener;
import app.ui.listener.CustomerListRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.views.FlowLayout;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.CustomerPageResultDO;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.widget.TagView;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerListActivity extends AppCompatActivity {

    public String from;
    public String tagName;
    /**
     * Stays 0 unless the activity was opened with "FROM_TAG"; loadCustomers sends it as a string,
     * so 7 becomes "7".
     */
    public int tagId;

    public ListAdapter adapter;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public LoadingDialog loadingDialog;
    /**
     * Page index sent to the Api; this class itself never changes it, so each call made here asks
     * for the page it already holds.
     */
    public int page=0;
    /**
     * Self reference, used as the Context for the TagViews the adapter creates.
     */
    public CustomerListActivity activity;
    public TextView titleView;

    /**
     * A signed-out user is sent to login and no screen opens. Otherwise the intent marks the
     * launch as "FROM_TAG", which onCreate checks before it reads the tag extras.
     */
    public static void startByTag(Context context, int tagId, String tagName) {
        if (!AccountUtils.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
            return;
        }
        Intent intent = AccountUtils.newIntent(context, CustomerListActivity.class, "EXTRA_FROM", "FROM_TAG");
        intent.putExtra("EXTRA_TAG_ID", tagId);
        intent.putExtra("EXTRA_TAG_NAME", tagName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);

        ToastUtil.setupActivity(this);

        this.activity = this;

        this.from = getIntent().getStringExtra("EXTRA_FROM");
        if("FROM_TAG".equals(from)){
            this.tagName = getIntent().getStringExtra("EXTRA_TAG_NAME");
            // -1 is used when the extra is missing.
            this.tagId = getIntent().getIntExtra("EXTRA_TAG_ID", -1 );
        }else if("FROM_SEARCH".equals(from)){

        }

        this.loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new CustomerListCloseListener(this));

        this.titleView = (TextView) findViewById(R.id.tv_title);
        // For a launch that did not come from a tag, tagName stays null and the title is left
        // without text.
        titleView.setText(tagName);

        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        // Refresh events go to a listener object that receives this activity.
        refreshRecyclerView.setOnRefreshListener(new CustomerListRefreshListener(this));
        this.recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load replaces the list rather than appending to it.
        loadCustomers(false);
    }

    /**
     * Binds one CustomerDO to each row of item_customer; dataList is the backing list inherited
     * from ListBaseAdapter.
     */
    public class ListAdapter extends ListBaseAdapter<CustomerDO> {


        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final CustomerDO customer = dataList.get(position);

            TextView tvCharacter = (TextView) holder.getView(R.id.tv_character);
            // substring(0, 1) needs at least one character, so a null or empty name skips it and
            // the view's text is cleared instead.
            if (!TextUtils.isEmpty(customer.name)) {
                tvCharacter.setText(customer.name.substring(0, 1));
            } else {
                tvCharacter.setText("");
            }

            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            tvName.setText(customer.name);
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            tvPhone.setText(customer.phone);
            // Each optional field row is hidden when its value is null or empty, so a customer
            // with no email loses only the email row.
            holder.getView(R.id.ll_phone).setVisibility(TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE);

            TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
            tvAddress.setText(customer.address);
            holder.getView(R.id.ll_address).setVisibility(TextUtils.isEmpty(customer.address) ? View.GONE : View.VISIBLE);

            TextView tvEmail = (TextView) holder.getView(R.id.tv_email);
            tvEmail.setText(customer.email);
            holder.getView(R.id.ll_email).setVisibility(TextUtils.isEmpty(customer.email) ? View.GONE : View.VISIBLE);

            TextView tvCompany = (TextView) holder.getView(R.id.tv_company);
            tvCompany.setText(customer.company);
            holder.getView(R.id.ll_comoany).setVisibility(TextUtils.isEmpty(customer.company) ? View.GONE : View.VISIBLE);

            CheckBox checkBoxSelect = (CheckBox) holder.getView(R.id.checkbox_select);
            // The shared item layout has a selection checkbox; this screen never selects rows, so
            // the box is always hidden.
            checkBoxSelect.setVisibility(View.GONE);

            holder.getView(R.id.item_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = CustomerListActivity.this;
                            Intent intent = new Intent(context, CustomerDetailActivity.class);
                            // The CustomerDO goes into the intent as a Serializable extra under
                            // the same key the write screen reads.
                            intent.putExtra("EXTRA_CUSTOMERDO", customer);
                            context.startActivity(intent);
                        }
                    });

            FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowlayout_tags);
            // Rows are recycled, so the previous customer's tags must be cleared here or they
            // would pile up beside this customer's.
            flowLayout.removeAllViews();
            // One LayoutParams with 5 dp left and bottom margins is reused for every tag in the
            // row.
            int padding = PermissionHelper.dpToPx(5.0f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = padding;
            lp.leftMargin = padding;

            // Default tags are added first with type 1 and the customer's own tags after them, so
            // default tags always lead the row; a null list adds nothing.
            if (null != customer.defaut_tag_list) {
                for (CustomerTagDO tagDO : customer.defaut_tag_list) {
                    TagView textView = new TagView(activity);
                    textView.type = 1;
                    textView.apply();
                    textView.text = tagDO.tag_name;
                    textView.apply();
                    textView.selected = true;
                    textView.apply();
                    textView.apply();
                    flowLayout.addView(textView, lp);
                }
            }

            // Same steps as the loop above, but these tags use type 2.
            if (null != customer.tag_list) {
                for (CustomerTagDO tagDO : customer.tag_list) {
                    TagView textView = new TagView(activity);
                    textView.type = 2;
                    textView.apply();
                    textView.text = tagDO.tag_name;
                    textView.apply();
                    textView.selected = true;
                    textView.apply();
                    textView.apply();
                    flowLayout.addView(textView, lp);
                }
            }
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_customer;

        }
    }


    /**
     * Shows the loading dialog and then requests the page. Both callbacks dismiss it and stop the
     * refresh indicator, so neither outcome leaves them running.
     */
    public final void loadCustomers(final boolean isLoadMore) {
        loadingDialog.show();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        String userMapIdString = String.valueOf(userMapId);
        new Api().fetchByUserMapIdAndCustomerTagId(userMapIdString, String.valueOf(tagId), page,
                new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                CustomerPageResultDO pageResultDO = (CustomerPageResultDO) data;
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefresh();
                // Load-more is enabled after every success, even on the last page; only the footer
                // status differs.
                refreshRecyclerView.setLoadMoreEnable(true);

                // Footer status is 3 once page has reached totalpage and 2 otherwise: with
                // totalpage 4, page 4 gives 3 and page 1 gives 2.
                if (page >= pageResultDO.totalpage) {
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
                // A load-more appends the new page to the rows already shown; any other load
                // replaces them.
                if (isLoadMore) {
                    adapter.addAll(pageResultDO.list);
                } else {
                    adapter.setDataList(pageResultDO.list);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefresh();
                ToastUtil.show(msg);
            }
        });
    }
}
