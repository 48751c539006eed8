/*
 * Shows the customer home screen by inflating its layout, wiring each action button, tag card and
 * the search box to a listener that receives this fragment, then requesting the user's default
 * tags and writing the first four into the four count cards. The public fields rootView,
 * refreshLayout and customerTags are shared state: listeners are handed the fragment, and
 * TagListAdapter reads customerTags, which stays null until the first successful load.
 * onCreateView must run before onViewCreated because every lookup goes through rootView.
 */
package com.solradex.tuoke.ui.fragment;

import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;
import app.listeners.AutoDialAppLaunchClickListener;
import app.listeners.AutoDialClickListener;
import app.listeners.CustomerAddClickListener;
import app.listeners.CustomerRefreshListener;
import app.listeners.CustomerSearchClickListener;
import app.listeners.CustomerSearchType2ClickListener;
import app.listeners.CustomerSearchType3ClickListener;
import app.listeners.CustomerSearchType4ClickListener;
import app.listeners.CustomerSearchType6ClickListener;
import app.listeners.CustomerTag0ClickListener;
import app.listeners.CustomerTag1ClickListener;
import app.listeners.CustomerTag2ClickListener;
import app.listeners.CustomerTag3ClickListener;
import app.listeners.TagManagerClickListener;
import app.phone.UserInfoManager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagCountDO;
import com.solradex.tuoke.ui.CustomerListActivity;

import java.util.List;
import java.util.Objects;

public class CustomerFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public View rootView;
    public SwipeRefreshLayout refreshLayout;

    public List<CustomerTagCountDO> customerTags;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the view is kept in rootView for every later findViewById.
        rootView = inflater.inflate(R.layout.fragment_customer, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The WeChat entry always gets its listener, and then visibility decides whether it shows;
        // INVISIBLE keeps its space in the layout, unlike the GONE used for the WeChat tool image
        // in IndexFragment.
        rootView.findViewById(R.id.tv_add_wechat).setOnClickListener(
                new CustomerSearchType2ClickListener(this));
        if (AccountUtils.isWechatEnabled()) {
            rootView.findViewById(R.id.tv_add_wechat).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.tv_add_wechat).setVisibility(View.INVISIBLE);
        }

        rootView.findViewById(R.id.tv_auto_dial).setOnClickListener(
                new AutoDialAppLaunchClickListener(this));
        rootView.findViewById(R.id.tv_add_contact).setOnClickListener(
                new CustomerSearchType6ClickListener(this));
        rootView.findViewById(R.id.tv_send_sms).setOnClickListener(
                new CustomerSearchType4ClickListener(this));
        rootView.findViewById(R.id.tv_export_excel).setOnClickListener(
                new CustomerSearchType3ClickListener(this));

        rootView.findViewById(R.id.tv_tag_manager).setOnClickListener(
                new TagManagerClickListener(this));
        rootView.findViewById(R.id.iv_add_customer).setOnClickListener(
                new CustomerAddClickListener(this));
        // A view holds one click listener, so this replaces the AutoDialAppLaunchClickListener set
        // on tv_auto_dial above, and AutoDialClickListener is the one that handles taps.
        rootView.findViewById(R.id.tv_auto_dial).setOnClickListener(
                new AutoDialClickListener(this));

        // The card order here (dgjkh, ygjkh, cdkh, yzkh) matches the order in which
        // loadDefaultTags fills the cards from list entries 0 to 3.
        rootView.findViewById(R.id.ll_dgjkh).setOnClickListener(
                new CustomerTag0ClickListener(this));
        rootView.findViewById(R.id.ll_ygjkh).setOnClickListener(
                new CustomerTag1ClickListener(this));
        rootView.findViewById(R.id.ll_cdkh).setOnClickListener(
                new CustomerTag2ClickListener(this));
        rootView.findViewById(R.id.ll_yzkh).setOnClickListener(
                new CustomerTag3ClickListener(this));
        rootView.findViewById(R.id.et_search).setOnClickListener(
                new CustomerSearchClickListener(this));

        // 设置 刷新 控件
        refreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        // Whichever callback of loadDefaultTags runs clears the spinner with setRefreshing(false).
        refreshLayout.setOnRefreshListener(
                new CustomerRefreshListener(this));

        // The first load runs only after rootView and refreshLayout exist, since both callbacks
        // write into them.
        loadDefaultTags();
    }

    /**
     * Fetches the current user's default tag counts and fills the four cards. The user's map id is
     * sent as a string, so 42 becomes "42".
     */
    public final void loadDefaultTags() {
        int mapId = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchUserDefaultTags(String.valueOf(mapId),
                new Api.Callback<List<CustomerTagCountDO>>() {
                    @Override
                    public void onSuccess(List<CustomerTagCountDO> data) {
                        customerTags = data;
                        // The list must hold at least four entries, read by index 0 to 3; a
                        // shorter list throws IndexOutOfBoundsException before the spinner is
                        // cleared. Each count gets the 人 suffix, so a count of 12 becomes "12人".
                        TextView tvDgjkhNum = rootView.findViewById(R.id.tv_dgjkh_num);
                        TextView tvDgjkhTitle = rootView.findViewById(R.id.tv_dgjkh_title);
                        TextView tvYgjkhNum = rootView.findViewById(R.id.tv_ygjkh_num);
                        TextView tvYgjkhTitle = rootView.findViewById(R.id.tv_ygjkh_title);
                        TextView tvCdkhNum = rootView.findViewById(R.id.tv_cdkh_num);
                        TextView tvCdkhTitle = rootView.findViewById(R.id.tv_cdkh_title);
                        TextView tvYzkhNum = rootView.findViewById(R.id.tv_yzkh_num);
                        TextView tvYzkhTitle = rootView.findViewById(R.id.tv_yzkh_title);

                        // 前四个标签依次填入四个统计卡片
                        tvDgjkhNum.setText(String.format("%s人", data.get(0).getTag_count()));
                        tvDgjkhTitle.setText(data.get(0).getTag_name());

                        tvYgjkhNum.setText(String.format("%s人", data.get(1).getTag_count()));
                        tvYgjkhTitle.setText(data.get(1).getTag_name());

                        tvCdkhNum.setText(String.format("%s人", data.get(2).getTag_count()));
                        tvCdkhTitle.setText(data.get(2).getTag_name());

                        tvYzkhNum.setText(String.format("%s人", data.get(3).getTag_count()));
                        tvYzkhTitle.setText(data.get(3).getTag_name());

                        // The spinner stops only after all four cards are filled.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFial(int code, String message) {
                        // On failure the cards and customerTags keep their previous values; only
                        // the spinner stops and the server message is toasted.
                        refreshLayout.setRefreshing(false);
                        ToastUtil.show(message);
                    }
                });
    }

    /**
     * Binds one row per tag: count, name, an icon and count color chosen by tag type, and a tap
     * that opens CustomerListActivity for that tag. Rows are read by position from the fragment's
     * customerTags, not from the adapter's own data, so customerTags must be loaded and cover
     * every position the adapter reports.
     */
    public class TagListAdapter extends ListBaseAdapter<CustomerTagCountDO> {
        @Override
        public int getLayoutId() {
            return R.layout.item_customer_tag;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            CustomerTagCountDO ctdo = customerTags.get(position);

            TextView tvCount = ((TextView) holder.getView(R.id.tv_tag_count));
            tvCount.setText(String.valueOf(ctdo.getTag_count()));
            ((TextView) holder.getView(R.id.tv_tag_name)).setText(ctdo.getTag_name());

            // Only the four known type strings set an icon and color. Any other type leaves the
            // ImageView and count color as they were, which for a recycled row means whatever the
            // previous item set.
            ImageView ivType = ((ImageView) holder.getView(R.id.iv_tag_type));
            // 待跟进，已跟进，成单，优质
            if ("TYPE_WAIT_FOLLOW".equals(ctdo.getTag_type())) {
                ivType.setImageResource(R.drawable.customer_icon_type_dgj);
                tvCount.setTextColor(Color.parseColor("#FFAE16"));
            } else if ("TYPE_FOLLOWED".equals(ctdo.getTag_type())) {
                ivType.setImageResource(R.drawable.customer_icon_type_ygj);
                tvCount.setTextColor(Color.parseColor("#5C7DF0"));
            } else if ("TYPE_DEALED".equals(ctdo.getTag_type())) {
                ivType.setImageResource(R.drawable.customer_icon_type_cdkh);
                tvCount.setTextColor(Color.parseColor("#0DBE53"));
            } else if ("TYPE_GOOD_CUSTOMER".equals(ctdo.getTag_type())) {
                ivType.setImageResource(R.drawable.customer_icon_type_better);
                tvCount.setTextColor(Color.parseColor("#0D94BE"));
            }
            // ctdo is effectively final, so the lambda captures this row's tag id and name; the
            // fragment's context is looked up at tap time.
            holder.getView(R.id.item_view).setOnClickListener(v ->
                    CustomerListActivity.startByTag(CustomerFragment.this.getContext(), ctdo.getTag_id(), ctdo.getTag_name()));
        }

        protected TagListAdapter() {
            super(null);
        }
    }
}
