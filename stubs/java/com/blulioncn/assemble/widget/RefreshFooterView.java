/*
 * Stand-in for the maker's list footer (com.blulioncn.assemble.widget.RefreshFooterView), which no
 * served package provides. It shows the load-more state under a list: 1 loading, 2 more to load
 * (tap to load them), 3 nothing more; 0 hides it.
 */
package com.blulioncn.assemble.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class RefreshFooterView extends TextView {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_MORE = 2;
    public static final int STATE_NO_MORE = 3;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public int state = STATE_HIDDEN;
    public OnLoadMoreListener loadMoreListener;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.parseColor("#5E5E5E"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_MORE && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
        setState(STATE_HIDDEN);
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_LOADING) {
            setText("加载中...");
        } else if (state == STATE_MORE) {
            setText("点击加载更多");
        } else if (state == STATE_NO_MORE) {
            setText("没有更多数据了");
        } else {
            setText("");
        }
        setVisibility(state == STATE_HIDDEN ? GONE : VISIBLE);
    }

    /** The listener asked for more rows when the footer is tapped while it offers more. */
    public void setOnViewClickListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
