/*
 * Keeps two options of a SingleSelectView mutually exclusive: when this option becomes selected,
 * the view's secondView is deselected. If the view has a listener, it is told about every change,
 * whether the option was selected or deselected.
 */
package app.ui.upload;

import com.solradex.tuoke.ui.widget.SelectTextView;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class SingleSelectDetailListener implements SelectTextView.OnSelectListener {

    public final com.solradex.tuoke.ui.widget.SingleSelectView view;

    public SingleSelectDetailListener(SingleSelectView view) {
        this.view = view;
    }

    @Override
    public void onSelectChanged(boolean selected) {
        if (selected) {
            view.secondView.applySelected(false);
        }
        if (view.listener != null) {
            view.listener.onSelectionChanged();
        }
    }
}
