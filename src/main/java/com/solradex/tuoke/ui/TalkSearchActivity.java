/*
 * Lists the current user's talks in a pull-to-refresh list, using one of three server queries: by
 * category, by keyword, or all. onCreate picks the query from the intent extras. Each loader
 * records its pageType, shows the loading dialog and requests the page in `page` for the user's
 * map id. On success, the shared applyPage ends the refresh, sets the footer and fills the
 * adapter. Refresh, search-editor and add actions go to listener classes that get this activity.
 * Tapping a row opens TalkDetailActivity with the whole loaded list and the tapped index.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;
import app.ui.listener.TalkSearchAddClickListener;
import app.ui.listener.TalkSearchEditorListener;
import app.ui.listener.TalkSearchRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TalkDO;
import com.solradex.tuoke.api.TalkPageResultDO;

import java.io.Serializable;
import java.util.List;

public class TalkSearchActivity extends AppCompatActivity {
    // set in a static block, so reading it makes sure this class is initialised
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Held so the anonymous callbacks and the adapter's click handler can reach the activity by a
     * plain field.
     */
    public TalkSearchActivity self;
    public String keyword;
    public String category;

    public RefreshRecyclerView refreshView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public EditText searchInput;

    public LoadingDialog loadingDialog;
    // 1: by category, 2: by keyword, 3: all
    public int pageType = 3;
    /**
     * Page index sent with every fetch; nothing in this class advances it, and applyPage compares
     * it with the server's totalpage.
     */
    public int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_search);
        ToastUtil.adjustTitleBar(this);

        self = this;
        // Either extra may be absent; TextUtils.isEmpty treats null and "" alike below.
        category = getIntent().getStringExtra("extra_category");
        keyword = getIntent().getStringExtra("extra_keyword");

        loadingDialog = new LoadingDialog(this);

        refreshView = findViewById(R.id.refreshRecyclerView);
        refreshView.setOnRefreshListener(new TalkSearchRefreshListener(this));

        recyclerView = refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        adapter = new ListAdapter(self);
        recyclerView.setAdapter(adapter);

        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new TalkSearchEditorListener(this));

        findViewById(R.id.iv_add).setOnClickListener(new TalkSearchAddClickListener(this));

        // Category wins over keyword: with both extras set, only the category query runs, and with
        // neither set all talks are loaded.
        if (!TextUtils.isEmpty(category)) {
            loadTalksByCategory(false);
        } else if (!TextUtils.isEmpty(keyword)) {
            searchTalksByKeyword(false);
        } else {
            loadTalks(false);
        }
    }

    /**
     * Static and given the activity explicitly, so all three loaders share one success path. It
     * ends the pull-to-refresh, turns load-more back on, then sets the footer from the page count.
     */
    public static void applyPage(TalkSearchActivity self, boolean isRefresh, TalkPageResultDO result) {
        self.refreshView.refreshComplete();
        self.refreshView.setLoadMoreEnabled(true);
        // Footer status 3 marks the last page and 2 means more remain; for example page 2 with
        // totalpage 2 gives 3, and page 1 with totalpage 3 gives 2.
        if (self.page >= result.totalpage) {
            self.refreshView.setFooterStatus(3);
        } else {
            self.refreshView.setFooterStatus(2);
        }
        // A true isRefresh appends result.list to the rows already shown. False replaces the whole
        // list, as on the first load from onCreate.
        if (isRefresh) {
            self.adapter.addAll(result.list);
        } else {
            self.adapter.setDataList(result.list);
        }
    }

    /**
     * Loads every talk for the user; the numeric user map id is sent as a string.
     */
    public final void loadTalks(boolean isRefresh) {
        pageType = 3;
        loadingDialog.show();
        int userid = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchTalks(page, String.valueOf(userid), new Api.Callback() {
            @Override
            public void onSuccess(Object response) {
                TalkPageResultDO result = (TalkPageResultDO) response;
                // The dialog is dismissed before the page is applied. On failure a toast is shown,
                // the refresh is ended, and the current list is left as it is.
                loadingDialog.dismiss();
                applyPage(self, isRefresh, result);
            }

            @Override
            public void onFial(int reason_code, String tips) {
                loadingDialog.dismiss();
                self.refreshView.loadMoreComplete();
                ToastUtil.showToast(tips);
            }
        });
    }

    /**
     * Same flow as loadTalks, but filtered by the category field taken from the intent.
     */
    public final void loadTalksByCategory(boolean isRefresh) {
        pageType = 1;
        loadingDialog.show();
        int userid = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchTalksByCategory(page, String.valueOf(userid), category, new Api.Callback() {
            @Override
            public void onSuccess(Object response) {
                TalkPageResultDO result = (TalkPageResultDO) response;
                loadingDialog.dismiss();
                applyPage(self, isRefresh, result);
            }

            @Override
            public void onFial(int reason_code, String tips) {
                loadingDialog.dismiss();
                self.refreshView.loadMoreComplete();
                ToastUtil.showToast(tips);
            }
        });
    }

    /**
     * Same flow as loadTalks, but filtered by the keyword field taken from the intent.
     */
    public final void searchTalksByKeyword(boolean isRefresh) {
        pageType = 2;
        loadingDialog.show();
        int userid = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchTalksByKeyWord(page, String.valueOf(userid), keyword, new Api.Callback() {
            @Override
            public void onSuccess(Object response) {
                TalkPageResultDO result = (TalkPageResultDO) response;
                loadingDialog.dismiss();
                applyPage(self, isRefresh, result);
            }

            @Override
            public void onFial(int reason_code, String tips) {
                loadingDialog.dismiss();
                self.refreshView.loadMoreComplete();
                ToastUtil.showToast(tips);
            }
        });
    }

    /**
     * Binds rows from dataList: the question as plain text and the answer as HTML, and each row
     * opens the detail screen.
     */
    public class ListAdapter extends ListBaseAdapter<TalkDO> {
        public ListAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_talk;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int index) {
            TalkDO tdo = dataList.get(index);
            TextView questionView = (TextView) holder.getView(R.id.tv_question);
            questionView.setText(tdo.question);
            TextView answerView = (TextView) holder.getView(R.id.tv_answer);
            // Same unescape order as the detail screen: &lt; and &gt; are replaced before &amp;,
            // so "&amp;lt;" ends up shown as a literal "<".
            answerView.setText(Html.fromHtml(tdo.answer
                    .replace("&lt;","<")
                    .replace("&gt;",">")
                    .replace("&amp;","&")
                    .replace("&quot;","\"")
                    .replace("&copy;","©")));
            // A new listener is set on every bind, so a recycled row always opens the talk it
            // currently shows.
            holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = TalkSearchActivity.this.self;
                    // The whole loaded list is sent, not just the tapped talk, so the detail
                    // screen can page through its neighbours. The cast throws ClassCastException
                    // if the adapter's list is not Serializable.
                    List<TalkDO> talks = ListAdapter.this.dataList;
                    int position = index;
                    // reading the flag makes sure TalkDetailActivity is initialised
                    int flag = TalkDetailActivity.DEFAULT_FLAG;
                    // The extra keys here must match the ones TalkDetailActivity reads in
                    // onCreate.
                    Intent intent = new Intent(context, TalkDetailActivity.class);
                    intent.putExtra("extra_talk_list", (Serializable) talks);
                    intent.putExtra("extra_position", position);
                    context.startActivity(intent);
                }
            });
        }
    }

}
