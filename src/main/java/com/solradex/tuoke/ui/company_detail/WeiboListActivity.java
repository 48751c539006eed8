/*
 * Shows a paged list of Weibo accounts for the company and province passed in the launching
 * intent. onCreate reads the extras, wires the RefreshRecyclerView and ListAdapter, then makes the
 * first request. Pull-to-refresh and load-more both go through loadWeiboList, which shares
 * pageNum, weiboPage and the adapter with them. Pull-to-refresh resets pageNum and replaces the
 * rows, while load-more advances it and appends. ListAdapter binds each Weibo row and opens the
 * logo full-size on tap.
 */
package com.solradex.tuoke.ui.company_detail;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.image.ImageUtil;
import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.PageCompanyChildDetailDO;
import com.solradex.tuoke.ui.PhotoBigShowActivity;

public class WeiboListActivity extends AppCompatActivity {

    /**
     * First page index sent to searchWeiboList; onRefresh resets pageNum to it.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;


    /**
     * Page asked for by the next loadWeiboList call. onLoadMore advances it before the call, so
     * pages go 0, 1, 2 in order.
     */
    public int pageNum = DEFAULT_PAGE_INDEX;
    public LoadingDialog loadingDialog;

    /**
     * Holds this activity so the inner ListAdapter can hand it to ImageUtil and
     * PhotoBigShowActivity.
     */
    public WeiboListActivity activity;
    public RefreshRecyclerView refreshList;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public String companyName = "";
    /**
     * Stays -1 when the intent has no extra_province_code, and is then sent to the API as the
     * string "-1".
     */
    public int provinceCode = -1;
    /**
     * Last page received. Its list feeds the adapter and its totalSize picks the footer status.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> weiboPage;


    /**
     * refresh true replaces the adapter rows with the received page, and false appends them. Both
     * outcomes dismiss the loading dialog and stop the refresh spinner.
     */
    public final void loadWeiboList(boolean refresh){

        AccountUtils.getApi(loadingDialog).searchWeiboList(companyName,String.valueOf(provinceCode), pageNum, new Api.Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // A failed request turns load-more off; only a later successful response turns it
                // back on.
                refreshList.setLoadMoreEnabled(false);
                loadingDialog.dismiss();
                refreshList.stopRefreshing();
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> data) {
                weiboPage = data;
                refreshList.setLoadMoreEnabled(true);
                refreshList.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (refresh) {
                    adapter.setDataList(weiboPage.list);
                } else {
                    adapter.addAll(weiboPage.list);
                }

                // Example: totalSize 25 with pages of 10 gives 10 and then 20 items, so status 2
                // twice. After the third page, 25 >= 25 gives status 3.
                int itemCount = adapter.getItemCount();
                // footer status 3 once every item is loaded, otherwise 2
                if (itemCount >= weiboPage.totalSize) {
                    refreshList.setFooterStatus(3);
                }else{
                    refreshList.setFooterStatus(2);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_list);
        ToastUtil.initStatusBar(this);
        activity = this;

        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code",-1);
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshList = findViewById(R.id.refresh_recyclerview);
        //是否加入下拉刷新
        refreshList.setOnRefreshListener(new RefreshRecyclerView.OnRefreshRecyclerView() {
            @Override
            public void onRefresh() {
                pageNum =DEFAULT_PAGE_INDEX;
                loadWeiboList(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadWeiboList(false);
            }
        });

        recyclerView = refreshList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // The first load passes refresh false, which appends page 0 to the still-empty adapter.
        loadWeiboList(false);

    }

    /**
     * Rows use item_weibo. Each row binds nickname, link, brief and logo from dataList at its
     * position.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Weibo>{
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weibo;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.Weibo weibo = dataList.get(position);
            holder.getView(R.id.ll_itemview);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            tv_nickname.setText(weibo.nickname);

            TextView tv_weibo_link = holder.getView(R.id.tv_weibo_link);
            tv_weibo_link.setText(weibo.weibo_link);

            TextView tv_brief = holder.getView(R.id.tv_brief);
            tv_brief.setText(weibo.brief);

            ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
            ImageUtil.getInstance().loadImage(activity,weibo.logo,iv_logo);

            // Tapping the logo opens it full-size in PhotoBigShowActivity with the same logo URL.
            iv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoBigShowActivity.start(activity,weibo.logo);
                }
            });

        }
    }


}
