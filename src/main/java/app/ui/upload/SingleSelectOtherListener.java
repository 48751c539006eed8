/*
 * Works like the detail listener in reverse: selecting this option clears the view's firstView. If
 * the view has a listener, it hears about both selecting and deselecting.
 */
package app.ui.upload;

import com.solradex.tuoke.ui.widget.SelectTextView;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class SingleSelectOtherListener implements SelectTextView.OnSelectListener{

    public final com.solradex.tuoke.ui.widget.SingleSelectView view;

    public SingleSelectOtherListener(SingleSelectView view) {
        this.view = view;
    }

    @Override
    public void onSelectChanged(boolean selected) {
        if (selected) {
            view.firstView.applySelected(false);
        }
        if (view.listener != null) {
            view.listener.onSelectionChanged();
        }
    }
}
