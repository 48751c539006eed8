/*
 * Lets a signed-in user with VIP access browse all customers, search them by keyword or by a
 * chosen tag, and tick rows. start checks login and VIP access before launching. onCreate binds
 * the search box and the menu, tag and select-all controls to listener objects that receive this
 * activity, then loads the first unfiltered page. loadCustomers, searchByTag and searchCustomers
 * each send currentPage to a different Api query; loadCustomers handles its result inline and also
 * updates the total count, while the two static searches pass results to separate callback
 * classes. ListAdapter keeps each row's checkbox in step with CustomerDO.isSelect, so
 * getSelectedCustomers can collect the ticked rows.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.base.user.UserSession;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.ui.listener.CustomerSearchBackListener;
import app.ui.listener.CustomerSearchCallback;
import app.ui.listener.CustomerKeywordSearchCallback;
import app.ui.listener.CustomerSearchDialogListener;
import app.ui.listener.CustomerSearchEditorListener;
import app.ui.listener.CustomerSearchRefreshListener;
import app.ui.listener.CustomerSearchTagClickListener;
import app.ui.listener.CustomerSearchSelectAllCheckListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchActivity extends AppCompatActivity {

    /**
     * Default for onlyShowMenu when the launching intent has no such extra.
     */
    public static final int DEFAULT_FLAG = 0x00;

    public EditText searchEdit;
    public CheckBox selectAllCheckBox;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public LoadingDialog loadingDialog;
    public ListAdapter adapter;
    public CustomerSearchActivity activity;
    public Context context = this;
    public TextView countView;

    /**
     * Tag used by searchByTag; while it is null, tag searches send no request.
     */
    public CustomerTagDO selectedTag;
    /**
     * Read from the intent in onCreate; this class does not read it again.
     */
    public int onlyShowMenu;

    // 当前搜索的页数 从0开始
    public int currentPage;

    /**
     * Reset to 0 together with currentPage when an empty keyword reloads the full list; the
     * requests here send currentPage, not this field.
     */
    public int page = 0;


    /**
     * Two checks run in order: a signed-out user goes to login, then a signed-in user without VIP
     * access sees the VIP dialog. Only a user who passes both reaches the activity.
     */
    public static void start(Context context, int onlyShowMenu) {
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
            return;
        }

        if(!UserInfoManager.getInstance().canUseVipFeature()){
            new VipDialog(context).show();
            return;
        }

        Intent intent = new Intent(context, CustomerSearchActivity.class);
        intent.putExtra("extra_onlyshowmenu", onlyShowMenu);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        this.activity = this;
        ToastUtil.setupActivity(this);

        onlyShowMenu = getIntent().getIntExtra("extra_onlyshowmenu", DEFAULT_FLAG);

        this.loadingDialog = new LoadingDialog(this);
        // The message is set once here and reused for every load and search.
        loadingDialog.setMessage("加载中");

        findViewById(R.id.iv_back).setOnClickListener(new CustomerSearchBackListener(this));

        this.searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new CustomerSearchEditorListener(this));

        findViewById(R.id.iv_menu).setOnClickListener(new CustomerSearchDialogListener(this));
        findViewById(R.id.iv_tag).setOnClickListener(new CustomerSearchTagClickListener(this));

        this.countView = (TextView) findViewById(R.id.tv_count);

        this.selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox_select_all);
        // Changes to the select-all box go to a listener that receives this activity.
        this.selectAllCheckBox.setOnCheckedChangeListener(new CustomerSearchSelectAllCheckListener(this));

        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new CustomerSearchRefreshListener(this));
        this.recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load fetches the unfiltered list from currentPage, which starts at 0.
        loadCustomers(false);
    }

    public class ListAdapter extends ListBaseAdapter<CustomerDO> {


        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final CustomerDO customer = dataList.get(position);

            TextView tvCharacter = (TextView) holder.getView(R.id.tv_character);
            // substring(0, 1) would throw on an empty name, so a null or empty name clears the
            // view's text instead.
            if (!TextUtils.isEmpty(customer.name)) {
                tvCharacter.setText(customer.name.substring(0, 1));
            } else {
                tvCharacter.setText("");
            }

            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            tvName.setText(customer.name);
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            tvPhone.setText(customer.phone);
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
            // 复用的视图上还挂着上一个客户的监听，先移除再设置选中状态
            checkBoxSelect.setOnCheckedChangeListener(null);
            checkBoxSelect.setChecked(customer.isSelect);
            // Writing the box state back into the CustomerDO ties each tick to the customer rather
            // than to the recycled view. The tick therefore survives scrolling, and it is what
            // getSelectedCustomers reads.
            checkBoxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    customer.isSelect = isChecked;
                }
            });

            holder.getView(R.id.item_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = CustomerSearchActivity.this.activity;
                            Intent intent = new Intent(context, CustomerDetailActivity.class);
                            // The detail screen receives the customer as a Serializable extra, the
                            // same way the tag list screen sends it.
                            intent.putExtra("EXTRA_CUSTOMERDO", customer);
                            context.startActivity(intent);
                        }
                    });


            FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowlayout_tags);
            // Clears the tags left by the customer previously bound to this recycled row before
            // adding this customer's.
            flowLayout.removeAllViews();
            int padding = PermissionHelper.dpToPx(5.0f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = padding;
            lp.leftMargin = padding;

            // Default tags come first with type 1, then the customer's own tags with type 2; a
            // null list adds none.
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

        /**
         * Scans only the rows loaded into the adapter and keeps their order. With three loaded
         * rows where the first and third are ticked, it returns those two; with none ticked, it
         * returns an empty list.
         */
        public List<CustomerDO> getSelectedCustomers() {
            List<CustomerDO> result = new ArrayList<>();
            for (CustomerDO customer : dataList) {
                if (customer.isSelect) {
                    result.add(customer);
                }
            }

            return result;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_customer;

        }
    }

    /**
     * Loads the unfiltered customer list for the current user and handles the response inline,
     * unlike the two static searches.
     */
    public final void loadCustomers(final boolean isLoadMore) {
        loadingDialog.show();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        String userMapIdString = String.valueOf(userMapId);
        new Api().fetchCustomers(userMapIdString, currentPage, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                CustomerPageResultDO pageResultDO = (CustomerPageResultDO) data;
                // Load-more is re-enabled and the spinner and dialog are cleared before the rows
                // change.
                refreshRecyclerView.setLoadMoreEnable(true);
                refreshRecyclerView.stopRefresh();
                loadingDialog.dismiss();

                // Footer status is 3 once currentPage has reached totalpage and 2 otherwise: with
                // totalpage 3, currentPage 3 gives 3 and currentPage 0 gives 2.
                if (currentPage >= pageResultDO.totalpage) {
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }

                // A load-more appends to the rows; any other load replaces them.
                if (isLoadMore) {
                    adapter.addAll(pageResultDO.list);
                } else {
                    adapter.setDataList(pageResultDO.list);
                }

                // The count shows totalSize from the response, not the number of rows loaded so
                // far.
                countView.setText(String.valueOf(pageResultDO.totalSize));
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure the rows, footer and count stay as they were.
                refreshRecyclerView.stopRefresh();
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * With no tag chosen, it only stops the refresh indicator and shows a toast, so a
     * pull-to-refresh does not hang. Otherwise it shows the dialog, queries by the tag's id and
     * currentPage, and hands isLoadMore to CustomerSearchCallback along with the result.
     */
    public static void searchByTag(CustomerSearchActivity activity, final boolean isLoadMore) {
        if (null == activity.selectedTag) {
            activity.refreshRecyclerView.stopRefresh();
            ToastUtil.show("没有选择标签");
            return;
        }

        activity.loadingDialog.show();
        final int userMapId = UserInfoManager.getInstance().getUserMapId();
        final int tagId = activity.selectedTag.id;


        new Api().fetchByUserMapIdAndCustomerTagId(String.valueOf(userMapId), String.valueOf(tagId), activity.currentPage,
                new CustomerSearchCallback(activity, isLoadMore) );

    }

    /**
     * Reads the search box on each call. An empty box resets both page counters to 0 and reloads
     * the unfiltered list as a fresh load, whatever isLoadMore was.
     */
    public static void searchCustomers(CustomerSearchActivity activity, boolean isLoadMore){
        String key = activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            activity.currentPage = 0;
            activity.page = 0;
            activity.loadCustomers(false);
            return;
        }

        // The dialog is shown before the request, and this method does not dismiss it. The keyword
        // callback is handed !isLoadMore, the opposite of the flag searchByTag passes to its
        // callback.
        activity.loadingDialog.show();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        String userMapIdString = String.valueOf(userMapId);
        // Keyword results go through CustomerKeywordSearchCallback and use the current currentPage.
        new Api().fetchCustomersByKeyWord(userMapIdString, key, activity.currentPage, new CustomerKeywordSearchCallback(activity, !isLoadMore));
    }

}
