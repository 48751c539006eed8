package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.CustomerSearchActivity;

import app.customer.dialogs.TagSelectDialog;

/**
 * Tag filter of the customer search: the tag picked in TagSelectDialog switches the list to tag
 * mode (page mode 1) and loads the first page of that tag's customers.
 */
public class CustomerSearchTagClickListener implements View.OnClickListener {

    public final CustomerSearchActivity activity;

    public CustomerSearchTagClickListener(CustomerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TagSelectDialog dialog = new TagSelectDialog(activity.activity);
        dialog.listener = new TagSelectDialog.TagSelectListener() {
            @Override
            public void onTagSelected(CustomerTagDO tag) {
                activity.selectedTag = tag;
                activity.page = 1;
                activity.currentPage = 0;
                CustomerSearchActivity.searchByTag(activity, false);
            }
        };
        dialog.show();
    }
}
