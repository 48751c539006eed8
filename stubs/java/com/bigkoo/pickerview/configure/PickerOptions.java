/*
 * Stand-in for Android-PickerView's picker settings (com.bigkoo.pickerview.configure.PickerOptions);
 * Android-PickerView is not served here. Callers fill the public fields themselves.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    /** The title between 取消 and 确定. */
    public String textContentTitle = "";
    /** The first shown index of columns 1 and 2. */
    public int option1;
    public int option2;
    /** Whether column 1 wraps around. */
    public boolean cyclic1;
    /** Whether columns 2 and 3 go back to their first item when an earlier column moves. */
    public boolean isRestoreItem;
    /** true: a centred dialog; false: a panel at the bottom of the screen. */
    public boolean isDialog;
    /** The colour laid over the screen outside the picker (0: none). */
    public int outSideColor = 0x60000000;

    public PickerOptions(int type) {
        this.type = type;
    }
}
