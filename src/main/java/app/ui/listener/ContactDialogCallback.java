package app.ui.listener;

import app.customer.dialogs.ContactManagerMenuDialog;

/**
 * What the contact manager's menu acts on: the menu reaches the manager through outer.activity.
 */
public class ContactDialogCallback implements ContactManagerMenuDialog.ContactManagerListener {
    public final ContactManagerClickListener outer;

    public ContactDialogCallback(ContactManagerClickListener outer) {
        this.outer = outer;
    }
}
