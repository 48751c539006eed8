/*
 * Text chip whose look comes from the public text, type and selected fields and is applied in one
 * call to apply, which returns the view for chaining. Types 1 and 2 pass "#" and the text through
 * AccountUtils.concat and pick a selected or plain background. Type 3 uses the add background and
 * leaves the text as is. Any other type only gets text, size and padding.
 */
package com.solradex.tuoke.ui.widget;

import app.base.helper.util.AccountUtils;
import app.common.base.PermissionHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solradex.tuoke.R;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    /**
     * These fields are read only inside apply, so changing them later needs another apply call.
     */
    public String text;
    public int type;
    public boolean selected;

    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;


    public TagView(Context context) {
        super(context);
    }

    public TagView apply() {
        String tag = this.text;
        if (type == 1) {
            tag = AccountUtils.concat("#", tag);
            setTextColor(Color.parseColor("#FFAE16"));
            // selected only matters for types 1 and 2; type 3 ignores it.
            setBackgroundResource(selected ? R.drawable.bg_tag_default_select : R.drawable.bg_tag);
        } else if (type == 2) {
            tag = AccountUtils.concat("#", tag);
            setTextColor(Color.parseColor("#0D93BE"));
            setBackgroundResource(selected ? R.drawable.bg_tag_select : R.drawable.bg_tag);
        } else if (type == 3) {
            setTextColor(Color.parseColor("#66000000"));
            setBackgroundResource(R.drawable.bg_tag_add);
        }
        setText(tag);
        setTextSize(11);

        int padding_h = PermissionHelper.dpToPx(8),
                padding_h2 = PermissionHelper.dpToPx(5),
                padding_v = PermissionHelper.dpToPx(4);
        setPadding(padding_h, padding_v, padding_h, padding_v);

        // A null listener is skipped rather than set, so a later apply call cannot clear a
        // listener set earlier.
        if (clickListener != null) {
            setOnClickListener(clickListener);
        }

        if (longClickListener != null) {
            setOnLongClickListener(longClickListener);
        }

        return this;
    }
}
