package app.crm.core.ui.autodial.item;

/**
 * The letter header that starts each section of the contact picker.
 */
public class ContactSectionHeader implements ContactListItem {
    public String letter;

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
