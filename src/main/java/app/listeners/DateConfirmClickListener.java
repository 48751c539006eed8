/*
 * Reports the chosen date range to the fragment's result listener when confirm is tapped, and does
 * nothing if no listener is set. It takes the first selected item from the start-date list and
 * from the end-date list. A list with nothing selected yields null for that end of the range.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.api.OpenDateDO;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;

public class DateConfirmClickListener implements View.OnClickListener {

    public final SelectOpenDateFragment fragment;
    public DateConfirmClickListener(SelectOpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SelectOpenDateFragment.DateSelectListener listener = fragment.onSelectResultListener;
        if (listener != null) {

            OpenDateDO startDate = null;
            // Only the first selected item counts, because the loop breaks as soon as it finds
            // one.
            for (OpenDateDO date : fragment.startDateAdapter.dataList) {
                if (date.isSelect) {
                    startDate = date;
                    break;
                }
            }

            OpenDateDO endDate = null;
            for (OpenDateDO date : fragment.endDateAdapter.dataList) {
                if (date.isSelect) {
                    endDate = date;
                    break;
                }
            }

            listener.onDateSelected(startDate, endDate);
        }
    }

}
