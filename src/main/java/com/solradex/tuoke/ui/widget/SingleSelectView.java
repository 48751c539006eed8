/*
 * Pair of chips inflated from a layout, each matched with a SingleSelectItem given through
 * setItems. Click handling for the two chips goes to SingleSelectDetailListener and
 * SingleSelectOtherListener, each given this view. getSelectItem reads the chips' selected flags
 * to decide which item is chosen.
 */
package com.solradex.tuoke.ui.widget;

import app.ui.upload.SingleSelectDetailListener;
import app.ui.upload.SingleSelectOtherListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solradex.tuoke.R;

public class SingleSelectView extends LinearLayout {

    public SelectTextView firstView;
    public SelectTextView secondView;

    public SingleSelectItem firstItem;
    public SingleSelectItem secondItem;

    public SingleSelectListener listener;

    public SingleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_single_select, this);

        firstView = findViewById(R.id.stv_1);
        firstView.setOnSelectListener(new SingleSelectDetailListener(SingleSelectView.this));
        secondView = findViewById(R.id.stv_2);
        secondView.setOnSelectListener(new SingleSelectOtherListener(SingleSelectView.this));
    }

    public void clearSelection() {
        // applySelected does not notify the chip listeners, so clearing is silent.
        secondView.applySelected(false);
        firstView.applySelected(false);
    }

    public void setItems(SingleSelectItem firstItem, SingleSelectItem secondItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;

        // Both items must be non-null, since desc is read from each.
        firstView.setText(this.firstItem.desc);
        secondView.setText(this.secondItem.desc);
    }

    public SingleSelectItem getSelectItem() {
        // The first chip wins when both flags are set. With neither set the result is null, and it
        // is also null for a selected chip before setItems has run.
        if (firstView.selected) {
            return firstItem;
        } else if (secondView.selected) {
            return secondItem;
        } else {
            return null;
        }
    }

    public void setOnSelectListener(SingleSelectListener listener) {
        this.listener = listener;
    }

    public interface SingleSelectListener {
        void onSelectionChanged();
    }

    public static class SingleSelectItem {
        public String desc;
        public String value;

        /**
         * The text argument is stored as desc, the label shown on the chip.
         */
        public SingleSelectItem(String text, String value) {
            this.desc = text;
            this.value = value;
        }
    }
}
