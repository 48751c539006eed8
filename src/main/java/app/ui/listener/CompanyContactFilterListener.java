/*
 * Rebuilds the contact part of the company search filter each time the contact multi-select
 * changes, and writes it into the activity's shared filterParamJson.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class CompanyContactFilterListener implements MoreSelectView.SelectChangeListener {
    public final CompanySearchNewActivity activity;

    public CompanyContactFilterListener(CompanySearchNewActivity a) {
        activity = a;
    }

    @Override
    public void onSelectChanged() {
        // The full current selection is read, not just the item that changed, so each call
        // replaces the previous contact filter.
        List<MoreSelectView.SelectItem> checkedItems = activity.contactSelectView.getSelectItems();
        // 封装成后台需要的类
        FilterParamJsonDO.Contact contact = new FilterParamJsonDO.Contact();
        // With nothing checked the list stays empty rather than null.
        contact.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : checkedItems) {
            contact.list.add(item.value);
        }
        activity.filterParamJson.contact = contact;
    }
}
