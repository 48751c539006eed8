/*
 * Rebuilds the contact filter of the activity's shared filterParamJson from the values of every
 * item checked in the multi-select contact view, on each change.
 */
package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.MoreSelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系方式筛选
 */
public class LegacyCompanyContactFilterListener implements MoreSelectView.SelectChangeListener {
    public final CompanySearchActivity activity;

    public LegacyCompanyContactFilterListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged() {
        List<MoreSelectView.SelectItem> items = this.activity.contactSelectView.getSelectItems();

        // A new Contact is created each time. An empty selection therefore gives an empty list,
        // not null.
        FilterParamJsonDO.Contact contact = new FilterParamJsonDO.Contact();
        contact.list = new ArrayList<>();
        for (MoreSelectView.SelectItem item : items) {
            // Only each item's value is copied.
            contact.list.add(item.value);
        }
        this.activity.filterParamJson.contact = contact;
    }
}
