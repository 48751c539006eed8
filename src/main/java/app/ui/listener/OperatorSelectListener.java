/*
 * Recomputes the operator selection each time the chooser reports its list. It keeps only the
 * checked OperatorsDO items, shows their count and replaces the activity's operators list with
 * them. It enables the confirm view only when at least one item is checked.
 */
package app.ui.listener;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.ui.MobileSearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OperatorSelectListener implements MobileSearchDetailActivity.ChooseOperatorAdapt.SelectionListener {
    public final MobileSearchDetailActivity activity;

    public OperatorSelectListener(MobileSearchDetailActivity activity2) {
        this.activity = activity2;
    }

    public void onOperatorsChosen(List<OperatorsDO> list) {
        List<OperatorsDO> list2 = list;
        ArrayList arrayList = new ArrayList();
        for (OperatorsDO operatorsDO : list2) {
            if (operatorsDO.isChecked) {
                arrayList.add(operatorsDO);
            }
        }
        this.activity.chooseCountView.setText("" + arrayList.size());
        this.activity.operators = arrayList;
        // With one or more checked items the confirm view gets the active shape and accepts
        // clicks. With none it gets the inactive shape and is disabled, so confirming needs a
        // selection.
        if (arrayList.size() > 0) {
            this.activity.confirmView.setBackground(this.activity.getDrawable(R.drawable.shape_control));
            this.activity.confirmView.setEnabled(true);
            this.activity.confirmView.setClickable(true);
            return;
        }
        this.activity.confirmView.setBackground(this.activity.getDrawable(R.drawable.shape_not_control));
        this.activity.confirmView.setEnabled(false);
        this.activity.confirmView.setClickable(false);
    }
}
