package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

/**
 * Keeps software_copyright in filterParamJson in step with the single-select view.
 */
public class CompanyCopyrightSoftwareListener implements SingleSelectView.SingleSelectListener{
    public final CompanySearchActivity activity;

    public CompanyCopyrightSoftwareListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        //软件著作
        SingleSelectView.SingleSelectItem item = activity.softwareCopyrightSelectView.getSelectItem();

        // With no selection the filter is set to null. A selection builds a new "have" condition
        // copying desc and value.
        if (item != null) {
            //有数据 设置
            FilterParamJsonDO.CopyRight cr = new FilterParamJsonDO.CopyRight();
            cr.name = "软件著作权";
            cr.condition = "have";
            cr.desc = item.desc;
            cr.value = item.value;
            activity.filterParamJson.software_copyright = cr;
        } else {
            activity.filterParamJson.software_copyright = null;
        }
    }
}
