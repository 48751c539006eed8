/*
 * Select-all checkbox handler for the contact manager. It sets every contact in the adapter's list
 * to the box's state, redraws the list, and relabels the box with the selected count.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.util.ContactManager;
import app.base.helper.util.AccountUtils;

public class ContactSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final ContactManagerActivity activity;

    public ContactSelectAllListener(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ContactManagerActivity.ListAdapter listAdapter = activity.adapter;
        for (ContactManager.Contact contact : listAdapter.dataList) {
            contact.setSelect(isChecked);
        }
        listAdapter.notifyDataSetChanged();
        // The count is read after the flags change and the adapter refreshes, so it reflects the
        // new state, e.g. "全选(12)" for twelve selected contacts.
        activity.selectAllBox.setText(
                AccountUtils.newBuilder("全选(")
                .append(activity.adapter.getSelectedContacts().size())
                        .append(")")
                .toString());
    }
}
