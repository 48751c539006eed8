/*
 * Clears every selection in both the end-date and start-date lists and redraws each list through
 * its adapter. It then tells the fragment's result listener, if one is set, that the range was
 * reset.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.api.OpenDateDO;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;

public class DateResetClickListener implements View.OnClickListener {

    public final SelectOpenDateFragment fragment;
    public DateResetClickListener(SelectOpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //重置各个item
        //先取消结束日期的
        for (OpenDateDO date : fragment.endDateAdapter.dataList) {
            date.isSelect = false;
        }

        //刷新
        fragment.endDateAdapter.notifyDataSetChanged();


        for (OpenDateDO date : fragment.startDateAdapter.dataList) {
            date.isSelect = false;
        }
        fragment.startDateAdapter.notifyDataSetChanged();

        SelectOpenDateFragment.DateSelectListener listener = fragment.onSelectResultListener;
        if(listener != null){
            listener.onReset();
        }

    }
}
