package app.ui.listener;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.widget.SingleSelectView;

public class CompanyCopyrightProductListener implements SingleSelectView.SingleSelectListener{
    public final CompanySearchActivity activity;

    public CompanyCopyrightProductListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        //作品著作权
        SingleSelectView.SingleSelectItem mItem = activity.productCopyrightSelectView.getSelectItem();

        // A null item means the selection was cleared, so the filter field is set to null rather
        // than keeping the previous choice.
        if (mItem != null) {
            //有数据 设置
            FilterParamJsonDO.CopyRight cr = new FilterParamJsonDO.CopyRight();
            cr.name = "作品著作权";
            cr.condition = "have";
            cr.desc = mItem.desc;
            cr.value = mItem.value;
            activity.filterParamJson.product_copyright = cr;
        } else {
            activity.filterParamJson.product_copyright = null;
        }
    }
}
