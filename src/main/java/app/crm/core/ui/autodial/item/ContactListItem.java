package app.crm.core.ui.autodial.item;

/**
 * One row of the contact picker: a contact (type 0) or a letter header (type 1).
 */
public interface ContactListItem {
    int TYPE_CONTACT = 0;
    int TYPE_HEADER = 1;

    int getType();
}
