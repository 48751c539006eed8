/*
 * Reads every phone row of the device address book and passes the resulting list to the callback.
 * run posts the whole query to the main thread, so the content resolver is queried there no matter
 * which thread runs the task.
 */
package app.phone;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;

import base.common.util.ThreadUtils;
import app.base.helper.util.AccountUtils;

public class ContactsLoadTask implements Runnable {

    public final ContactManager contactManager;
    public final Context context;
    public final ContactManager.ContactListCallback callback;

    public ContactsLoadTask(ContactManager contactManager, Context context, ContactManager.ContactListCallback contactListCallback) {
        this.contactManager = contactManager;
        this.context = context;
        this.callback = contactListCallback;
    }
    @Override
    public void run() {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // read every phone entry of the address book, sorted by name
                ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // In Phone rows data1 holds the number. Sorting by sort_key with LOCALIZED
                // collation follows the device locale's name order.
                String[] projection = {"contact_id", "display_name", "data1", "sort_key"};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
                // A null cursor gives no rows, and the callback still receives an empty list.
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Each row is one phone number, so a contact with two numbers gives two
                        // Contact entries with the same name. Rows with no number are skipped, and
                        // the rest are trimmed.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            cursor.getInt(0);
                            String name = cursor.getString(1);
                            String phone = cursor.getString(2);
                            if (phone == null) {
                                continue;
                            }
                            phone = phone.trim();
                            String.valueOf(AccountUtils.getFirstLetter(name, '#'));
                            contacts.add(new ContactManager.Contact(name, phone));
                        }
                    }
                    cursor.close();
                }
                // The callback fills the contact manager's list.
                if (callback != null) {
                    callback.onLoadSuccess(contacts);
                }
            }
        });


    }
}
