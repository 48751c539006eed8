package com.lib.accessibility.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: one button of the whole tree is checked at
 * a time, and the listener hears each newly checked id.
 */
public class XRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public int checkedId = View.NO_ID;
    public OnCheckedChangeListener listener;
    private boolean switching;

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hook(this);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            button.setOnCheckedChangeListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (switching || !isChecked) {
            return;
        }
        check(button.getId());
    }

    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        switching = true;
        if (checkedId != View.NO_ID) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                ((RadioButton) old).setChecked(false);
            }
        }
        View now = findViewById(id);
        if (now instanceof RadioButton) {
            ((RadioButton) now).setChecked(true);
        }
        switching = false;
        checkedId = id;
        if (listener != null) {
            listener.onRemarkChecked(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onRemarkChecked(XRadioGroup group, int checkedId);
    }
}
