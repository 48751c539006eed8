/*
 * Rebuilds the open-status part of the company search filter each time that multi-select changes,
 * and stores it in the activity's shared filterParamJson.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class CompanyOpenStatusFilterListener implements MoreSelectView.SelectChangeListener {
    public final CompanySearchNewActivity activity;

    public CompanyOpenStatusFilterListener(CompanySearchNewActivity a) {
        activity = a;
    }

    @Override
    public void onSelectChanged() {
        // Reads every checked item, not only the change, so each call fully replaces the earlier
        // open_status filter.
        List<MoreSelectView.SelectItem> checkedItems = activity.openStatusSelectView.getSelectItems();
        // 封装成后台需要的类
        FilterParamJsonDO.OpenStatus openStatus = new FilterParamJsonDO.OpenStatus();
        // An empty selection leaves an empty list, not null, in open_status.
        openStatus.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item: checkedItems) {
            openStatus.list.add(item.value);
        }
        activity.filterParamJson.open_status = openStatus;
    }
}
