/*
 * Multi-select row of toggleable chips built from a list of SelectItem objects. setData inflates
 * one SelectTextView per item into the container, tags it with its item and records it in
 * textViews. getSelectItems later walks textViews in that order and returns the tags of the chips
 * whose selected flag is set. Every user toggle is forwarded to the single SelectChangeListener,
 * while clearSelection resets state without notifying it.
 */
package com.solradex.tuoke.ui.widget;

import app.common.base.util.ToastUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solradex.tuoke.R;

import java.util.ArrayList;
import java.util.List;

public class MoreSelectView extends LinearLayout {

    public SelectChangeListener listener;

    /**
     * Because this view is passed as the attach root, inflate returns this view itself, so
     * rootView is the MoreSelectView rather than the layout's top child.
     */
    public View rootView;
    public LinearLayout container;

    /**
     * Chips in display order, kept in step with container's children by setData.
     */
    public List<SelectTextView> textViews = new ArrayList<>();

    public MoreSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_more_select, this);
        container = rootView.findViewById(R.id.ll_rootview);
    }

    public void clearSelection() {
        for (SelectTextView textView : textViews) {
            // applySelected does not call the chip's listener, so clearing raises no
            // onSelectChanged.
            textView.applySelected(false);
        }
    }

    public List<SelectItem> getSelectItems() {
        List<SelectItem> list = new ArrayList<>();
        for (SelectTextView textView : textViews) {
            if (textView.selected) {
                // The tag is the SelectItem set in setData, so the cast holds for chips created
                // there.
                list.add((SelectItem) textView.getTag());
            }
        }

        return list;
    }


    public void setData(List<SelectItem> datas) {
        if (rootView == null) {
            initView();
        }
        // Both the views and textViews are cleared, so calling setData again replaces the chips
        // instead of appending to them.
        container.removeAllViews();
        textViews.clear();
        for (SelectItem selectItem : datas) {
            SelectTextView selectTextView = new SelectTextView(getContext());
            selectTextView.setTextSize(12);
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelectChanged(boolean selected) {
                    // listener is read at click time, so a listener set after setData still
                    // receives the changes.
                    if (listener != null) {
                        listener.onSelectChanged();
                    }
                }
            });
            selectTextView.setText(selectItem.text);
            selectTextView.setTag(selectItem);

            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginStart(ToastUtil.dpToPxFloat(getContext(), 10));
            selectTextView.setLayoutParams(params);

            container.addView(selectTextView);
            textViews.add(selectTextView);
        }
    }

    public void setOnSelectListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    public interface SelectChangeListener {
        void onSelectChanged();
    }

    public static class SelectItem {
        public String text;
        /**
         * Never shown on screen; it travels with the item returned by getSelectItems.
         */
        public String value;

        public SelectItem() {
        }

        public SelectItem(String text, String value) {
            this.text = text;
            this.value = value;
        }
    }
}
