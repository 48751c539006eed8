package com.solradex.tuoke.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that pages: a PagerSnapHelper settles every scroll on exactly one item
 * (items are as wide/high as the list), and viewPagerListener hears which page was settled on.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        void onPageSelected(int position);
    }

    public OnViewPagerListener viewPagerListener;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && viewPagerListener != null) {
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                viewPagerListener.onPageSelected(getPosition(page));
            }
        }
    }
}
