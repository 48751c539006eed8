/*
 * Text chip that toggles between a selected and an unselected look. A click flips the public
 * selected flag, swaps the background drawable and text colour, then reports the new state to the
 * OnSelectListener if one is set. applySelected sets the same state and look directly without
 * notifying anyone. Both constructors run init, so every instance starts unselected with the off
 * background.
 */
package com.solradex.tuoke.ui.widget;

import app.base.user.UserSession;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solradex.tuoke.R;

@SuppressLint("AppCompatCustomView")
public class SelectTextView extends TextView {

    /**
     * Holds the state read by MoreSelectView and SingleSelectView; writing it directly does not
     * update the look.
     */
    public boolean selected = false;

    public OnSelectListener listener;

    public SelectTextView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        int padding_h = UserSession.dpToPx(10),
        padding_v = UserSession.dpToPx(3);
        setPadding(padding_h, padding_v, padding_h, padding_v);
        setTextSize(12);
        setBackground(getResources().getDrawable(R.drawable.bg_select_view_off));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener runs, so the listener gets the new value:
                // false becomes true, and onSelectChanged(true) follows.
                selected = !selected;
                if (selected) {
                    setBackground(getResources().getDrawable(R.drawable.bg_select_view_on));
                    setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    setBackground(getResources().getDrawable(R.drawable.bg_select_view_off));
                    setTextColor(Color.parseColor("#000000"));
                }
                if (listener != null) {
                    listener.onSelectChanged(selected);
                }
            }
        });
    }

    /**
     * Sets state and look without firing the listener, so containers can reset chips without
     * triggering their own change callbacks.
     */
    public void applySelected(boolean selected) {
        if (selected) {
            this.selected = true;
            setBackground(getResources().getDrawable(R.drawable.bg_select_view_on));
            setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            this.selected = false;
            setBackground(getResources().getDrawable(R.drawable.bg_select_view_off));
            setTextColor(Color.parseColor("#000000"));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelectChanged(boolean selected);
    }

    public SelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
