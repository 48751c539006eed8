package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.CustomerSearchActivity;

public class CustomerSearchSelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomerSearchActivity activity;
    public CustomerSearchSelectAllCheckListener(CustomerSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Marks every customer in adapter.dataList, then redraws the list once after the loop
        // rather than per item.
        CustomerSearchActivity.ListAdapter adapter = activity.adapter;
        for(CustomerDO customer : adapter.dataList){
            customer.isSelect = isChecked;
        }
        adapter.notifyDataSetChanged();
    }
}
