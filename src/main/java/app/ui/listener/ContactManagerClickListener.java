package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ContactManagerActivity;

import app.customer.dialogs.ContactManagerMenuDialog;

/**
 * The contact manager's menu button: opens the menu (delete, export, SMS) for the selected
 * contacts.
 */
public class ContactManagerClickListener implements View.OnClickListener {
    public final ContactManagerActivity activity;

    public ContactManagerClickListener(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactManagerMenuDialog dialog = new ContactManagerMenuDialog(activity);
        dialog.listener = new ContactDialogCallback(this);
        dialog.show();
    }
}
