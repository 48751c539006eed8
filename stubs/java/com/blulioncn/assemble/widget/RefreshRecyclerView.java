/*
 * Stand-in for the maker's pull-to-refresh list (com.blulioncn.assemble.widget.RefreshRecyclerView),
 * which no served package provides. A SwipeRefreshLayout around a RecyclerView, a RefreshFooterView
 * under it and an empty-state line: pulling down calls onRefresh; scrolling to the end of the
 * list, or tapping the footer while it offers more, calls onLoadMore. The listener and the stop
 * methods answer to every name the callers use; stopRefresh, loadMoreComplete and setNoMoreData
 * hold the work.
 */
package com.blulioncn.assemble.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshRecyclerView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same listener under the other names callers use. */
    public interface OnRefreshLoadListener extends OnRefreshListener {
    }

    public interface RefreshListener extends OnRefreshListener {
    }

    public interface OnRefreshRecyclerView extends OnRefreshListener {
    }

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public RefreshFooterView footerView;
    public TextView emptyView;
    public RecyclerView.Adapter adapter;
    public OnRefreshListener refreshListener;
    public boolean loadMoreEnabled = true;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.parseColor("#5E5E5E"));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        FrameLayout content = new FrameLayout(context);
        content.addView(swipeRefreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        footerView = new RefreshFooterView(context);
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    refreshListener.onRefresh();
                }
            }
        });
        footerView.setOnViewClickListener(new RefreshFooterView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** Asks the listener for the next page unless one is loading, none is left or paging is off. */
    public void loadMore() {
        int state = footerView.state;
        if (refreshListener == null || !loadMoreEnabled || swipeRefreshLayout.isRefreshing()
                || state == RefreshFooterView.STATE_LOADING || state == RefreshFooterView.STATE_NO_MORE) {
            return;
        }
        footerView.setState(RefreshFooterView.STATE_LOADING);
        refreshListener.onLoadMore();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** 1 loading, 2 more to load, 3 nothing more (RefreshFooterView states). */
    public void setFooterStatus(int status) {
        footerView.setState(status);
        footerView.setVisibility(loadMoreEnabled && status != RefreshFooterView.STATE_HIDDEN ? VISIBLE : GONE);
    }

    /** Ends the pull-down refresh. */
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void stopRefreshing() {
        stopRefresh();
    }

    public void refreshComplete() {
        stopRefresh();
    }

    public void finishRefresh() {
        stopRefresh();
    }

    /** Ends the load that is running, a pull-down refresh or a page; the footer offers more again. */
    public void loadMoreComplete() {
        stopRefresh();
        if (footerView.state == RefreshFooterView.STATE_LOADING) {
            setFooterStatus(RefreshFooterView.STATE_MORE);
        }
    }

    public void completeLoadMore() {
        loadMoreComplete();
    }

    public void stopLoadMore() {
        loadMoreComplete();
    }

    public void setLoadComplete(boolean complete) {
        if (complete) {
            loadMoreComplete();
        }
    }

    public void finishLoading() {
        loadMoreComplete();
    }

    /** true: every row is shown, no more pages; false: more pages may follow. */
    public void setNoMoreData(boolean noMore) {
        setFooterStatus(noMore ? RefreshFooterView.STATE_NO_MORE : RefreshFooterView.STATE_MORE);
    }

    public void setLoadFinished(boolean finished) {
        setNoMoreData(finished);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        setFooterStatus(footerView.state);
    }

    public void setLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /** false shows the empty-state line in place of the rows. */
    public void setHasData(boolean hasData) {
        emptyView.setVisibility(hasData ? GONE : VISIBLE);
    }
}
