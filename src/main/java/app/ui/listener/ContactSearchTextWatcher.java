/*
 * Filters the contact list of ContactManagerActivity as the user types; only afterTextChanged does
 * any work. It reads the search box and hands the adapter either the full contacts list or the
 * subset whose names match. It then rewrites the select-all label with the adapter's new item
 * count.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.helper.CommonHelper;

import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;

public class ContactSearchTextWatcher implements TextWatcher {
    public final ContactManagerActivity activity;

    public ContactSearchTextWatcher(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = activity.searchBox.getText().toString();
        // an empty key shows all contacts, otherwise filter by name
        if (TextUtils.isEmpty(key)) {
            activity.adapter.refreshData(activity.contacts);
            // The label reads 全选(n), where n is the size of the list just passed to refreshData,
            // for example 全选(12).
            activity.selectAllBox.setText(CommonHelper.newBuilder("全选(").append(activity.adapter.dataList.size()).append(")").toString());
        } else {
            ArrayList<ContactManager.Contact> result = new ArrayList<>();
            for (ContactManager.Contact contact : activity.contacts) {
                // Matching is a case-sensitive substring test on the name, so the key "an" matches
                // "Dan" but not "DAN".
                if (contact.getName().contains(key)) {
                    result.add(contact);
                }
            }
            activity.adapter.refreshData(result);
            activity.selectAllBox.setText(CommonHelper.newBuilder("全选(").append(activity.adapter.dataList.size()).append(")").toString());
        }
    }
}
