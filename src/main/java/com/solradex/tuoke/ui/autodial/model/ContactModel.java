package com.solradex.tuoke.ui.autodial.model;

import java.io.Serializable;
import java.util.Objects;

import app.crm.core.ui.autodial.item.ContactListItem;

/**
 * One phone contact in the picker: its contact id, name, index letter and first number.
 */
public class ContactModel implements ContactListItem, Serializable {
    public int id;
    public String contactName;
    public String firstLetter;
    public String number;

    public ContactModel(int id, String name, String firstLetter, String number) {
        this.id = id;
        this.contactName = name;
        this.firstLetter = firstLetter;
        this.number = number;
    }

    public String getContactName() {
        return contactName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int getType() {
        return TYPE_CONTACT;
    }

    // the same contact and number loaded twice (preselected, then loaded again) is one selection
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactModel)) return false;
        ContactModel other = (ContactModel) o;
        return id == other.id && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, number);
    }
}
