/*
 * Stand-in for Android-PickerView's confirm listener (com.bigkoo.pickerview.listener.OnOptionsSelectListener);
 * Android-PickerView is not served here. It hears the picked index of each column.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
