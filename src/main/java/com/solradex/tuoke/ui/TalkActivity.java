/*
 * Shows the user's talk categories in a three-column grid, each cell holding a category name and
 * its count. onCreate sets up the grid and an empty adapter, shows the loading dialog, and
 * requests the categories, handing the result to TalkLoadCallback together with the activity.
 * Tapping a cell opens TalkSearchActivity with that category's name under "extra_category". The
 * back icon, the add icon and the search box each go to their own listener.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.TalkAddClickListener;
import app.ui.listener.TalkBackListener;
import app.ui.listener.TalkLoadCallback;
import app.ui.listener.TalkSearchClickListener;
import app.phone.UserInfoManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TalkCategoryDO;

/**
 * 聊天话术
 */
public class TalkActivity extends AppCompatActivity {
    public TalkActivity activity;
    public LoadingDialog loadingDialog;
    public RecyclerView categoryList;
    public CategoryListAdapter adapter;
    public EditText searchInput;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        ToastUtil.initActivity(this);
        this.activity = this;
        this.findViewById(R.id.iv_back).setOnClickListener(new TalkBackListener(this));
        this.findViewById(R.id.iv_add).setOnClickListener(new TalkAddClickListener(this));
        this.loadingDialog = new LoadingDialog(this.activity);
        this.categoryList = this.findViewById(R.id.recyclerview_category);
        // Three columns filled row by row, so with seven categories the rows hold 3, 3 and 1
        // cells.
        this.categoryList.setLayoutManager(new GridLayoutManager(this, 3));
        this.adapter = new CategoryListAdapter(this.activity);
        this.categoryList.setAdapter(this.adapter);
        this.searchInput = this.findViewById(R.id.et_search);
        // A click listener on the search field rather than a text watcher, so tapping the field is
        // what triggers TalkSearchClickListener.
        this.searchInput.setOnClickListener(new TalkSearchClickListener(this));
        this.loadingDialog.show();
        int userId = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchTalkCategorys(String.valueOf(userId), new TalkLoadCallback(this));
    }

    public class CategoryListAdapter extends ListBaseAdapter<TalkCategoryDO> {
        public CategoryListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_talk_category;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final TalkCategoryDO item = this.dataList.get(position);
            TextView categoryView = (TextView) holder.getView(R.id.tv_category);
            categoryView.setText(item.category);
            TextView numView = (TextView) holder.getView(R.id.tv_category_num);
            // String.valueOf turns the count into text, so setText never takes the number as a
            // string resource id.
            numView.setText(String.valueOf(item.count));
            View contentView = holder.getView(R.id.item_view);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the activity as the context, so the new screen starts in the current
                    // task without extra flags.
                    Context context = TalkActivity.this.activity;
                    String category = item.category;
                    Intent intent = new Intent(context, TalkSearchActivity.class);
                    // The cell's category string is passed exactly as received from the server.
                    intent.putExtra("extra_category", category);
                    context.startActivity(intent);
                }
            });
        }
    }
}
