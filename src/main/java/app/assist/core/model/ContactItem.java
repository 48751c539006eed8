package app.assist.core.model;

/**
 * One number in the "add from contacts" list, and whether it is picked.
 */
public class ContactItem {

    public String phone;
    public boolean checked;

    public ContactItem(String phone) {
        this.phone = phone;
    }
}
