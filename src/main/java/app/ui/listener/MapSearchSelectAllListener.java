/*
 * Select-all checkbox handler for the map search results. It sets isSelect on every result,
 * redraws the list, and reports the count only when checking.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.ui.MapSearchActivity;
import app.common.base.util.ToastUtil;

public class MapSearchSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final MapSearchActivity activity;

    public MapSearchSelectAllListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MapSearchActivity.ListAdapter listAdapter = activity.adapter;
        // size counts every item in dataList, so it equals the list size; unchecking shows no
        // toast.
        int size = 0;
        for (GaodeDO e : listAdapter.dataList) {
            e.isSelect = isChecked;
            size++;
        }
        listAdapter.notifyDataSetChanged();
        if (isChecked) {
            ToastUtil.showToast("选择了 " + size + " 条数据");
        }
    }
}
