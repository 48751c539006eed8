/*
 * Binds the contact picker's flat list, where letter header entries and contact entries are mixed,
 * to two row layouts chosen by each entry's type. Header rows show only their letter. Contact rows
 * show name and number, plus a check box whose state is read from selectedContacts on every bind.
 * Tapping a contact row or its box toggles that contact in the set and then reports the whole set
 * to the callback, if one is set. getPositionForLetter gives the index of a letter's header, so
 * the list can be scrolled to that section.
 */
package com.solradex.tuoke.ui.autodial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.autodial.model.ContactModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.crm.core.ui.autodial.item.ContactListItem;
import app.crm.core.ui.autodial.item.ContactSectionHeader;

/**
 * The contact picker's list: letter headers and contacts, each contact with a check box. Tapping a
 * contact row toggles it in selectedContacts.
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Every entry whose type is not TYPE_HEADER must be a ContactModel, because onBindViewHolder
     * casts it to one.
     */
    public List<ContactListItem> items = new ArrayList<>();
    // a set, so contacts added again (preselected, then select-all) are kept once
    public Collection<ContactModel> selectedContacts = new LinkedHashSet<>();
    /**
     * Optional; while null, toggling still updates the selection but reports it to no one.
     */
    public SelectionCallback callback;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /** Position of the header of letter, or -1 when no contact starts with it. */
    public int getPositionForLetter(String letter) {
        // Linear scan that returns the first matching header, compared with equals
        // (case-sensitive). For example, with items [A header, Anna, B header, Bob], asking for
        // "B" returns 2.
        for (int i = 0; i < items.size(); i++) {
            ContactListItem item = items.get(i);
            if (item.getType() == ContactListItem.TYPE_HEADER && ((ContactSectionHeader) item).letter.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the header type gets the selectable contact layout.
        int layout = viewType == ContactListItem.TYPE_HEADER ? R.layout.item_contact_section : R.layout.item_contact_select;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; child views
        // are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactListItem item = items.get(position);
        if (item.getType() == ContactListItem.TYPE_HEADER) {
            ((TextView) holder.itemView.findViewById(R.id.tv_letter)).setText(((ContactSectionHeader) item).letter);
            return;
        }
        final ContactModel contact = (ContactModel) item;
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(contact.getContactName());
        ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(contact.getNumber());
        final CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox_select);
        // Recycled rows keep the checked state of the contact they showed before, so it is reset
        // from the set here.
        checkBox.setChecked(selectedContacts.contains(contact));
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedContacts.contains(contact)) {
                    // Membership uses ContactModel.equals, which compares id and number, so an
                    // equal copy of a contact counts as selected.
                    selectedContacts.remove(contact);
                } else {
                    selectedContacts.add(contact);
                }
                checkBox.setChecked(selectedContacts.contains(contact));
                if (callback != null) {
                    // The callback receives the live set itself rather than a snapshot.
                    callback.onSelectionChanged(selectedContacts);
                }
            }
        };
        holder.itemView.setOnClickListener(toggle);
        checkBox.setOnClickListener(toggle);
    }

    public interface SelectionCallback {
        void onSelectionChanged(Collection<ContactModel> selected);
    }
}
