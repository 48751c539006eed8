/*
 * Keeps the picker's selection in step with its select-all check box. Checking the box adds every
 * contact in the adapter's items, and unchecking it clears the selection. Either way the list is
 * redrawn, and the adapter's callback, when it is set, receives the updated selection.
 */
package app.ui.autodial.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.model.ContactModel;

import app.crm.core.ui.autodial.item.ContactListItem;

public class ContactSelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactSelectActivity activity;

    public ContactSelectAllCheckListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (ContactListItem item : activity.contactAdapter.items) {
                // Items mix section headers with contacts, so the type check keeps headers out of
                // the selection.
                if (item instanceof ContactModel) {
                    activity.contactAdapter.selectedContacts.add((ContactModel) item);
                }
            }
            activity.contactAdapter.notifyDataSetChanged();
            if (activity.contactAdapter.callback != null) {
                activity.contactAdapter.callback.onSelectionChanged(activity.contactAdapter.selectedContacts);
            }
        } else {
            // Unchecking clears every selection, including contacts that were preselected.
            activity.contactAdapter.selectedContacts.clear();
            activity.contactAdapter.notifyDataSetChanged();
            if (activity.contactAdapter.callback != null) {
                activity.contactAdapter.callback.onSelectionChanged(activity.contactAdapter.selectedContacts);
            }
            activity.contactAdapter.notifyDataSetChanged();
        }
    }

}
