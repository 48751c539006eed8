/*
 * Toggles one carrier row's checked state on click, redraws that row, and reports the whole
 * operator list to the adapter's listener.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.ui.MobileSearchDetailActivity;

/**
 * 运营商选择监听器
 */
public class OperatorCheckListener implements View.OnClickListener {
    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;
    /**
     * Row position captured when the listener was built; it is the row redrawn after a toggle.
     */
    public final int position;
    public final OperatorsDO operator;

    public OperatorCheckListener(MobileSearchDetailActivity.ChooseOperatorAdapt a, OperatorsDO o, int p) {
        adapter = a;
        operator = o;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (!operator.isChecked) {
            operator.isChecked = true;
        } else {
            operator.isChecked = false;
        }
        adapter.notifyItemChanged(position);
        // The whole data list is passed, not just this item, so the receiver sees every row's
        // current isChecked.
        adapter.listener.onOperatorsChosen(adapter.getData());
    }
}
