/*
 * Works with the system contacts provider. addContacts hands a permission request plus a
 * ContactsBatchAddTask to PermissionHelper. insertContact writes one contact as a raw contact with
 * a name row and one mobile-number row per non-blank number, then appends it to the
 * SerialCacheList of Contact. processContact removes every address-book contact whose display name
 * matches. Contact is the serializable record shared by these paths and the cache.
 */
package com.solradex.tuoke.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.text.TextUtils;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.phone.ContactsBatchAddTask;

/**
 * The phone's address book: writes leads into it as contacts, deletes contacts by name, and
 * remembers the contacts it added (SerialCacheList of Contact) so that "clear contacts" removes
 * those names.
 */
public class ContactManager {

    /**
     * Created eagerly when the class loads; every caller shares this one instance.
     */
    private static final ContactManager INSTANCE = new ContactManager();

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    /** The name prefix for contacts imported from Excel, set on the Mine tab (file "contact", key "prifix"). */
    public String getPrefix() {
        return ToastUtil.getString("contact", "prifix", "");
    }

    /** Asks for the contacts permissions, then writes each contact with all its numbers. */
    public void addContacts(Context context, List<Contact> contacts, AddContactCallback callback) {
        // The cast requires an Activity; any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        PermissionHelper.requestPermissions(activity, new ContactsBatchAddTask(this, activity, contacts, callback),
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    public void importContacts(Context context, List<Contact> contacts, AddContactCallback callback) {
        addContacts(context, contacts, callback);
    }

    /** Writes one contact (a raw contact, its name and its phone numbers) and remembers it. */
    public static void insertContact(ContactManager manager, Activity activity, String name, String[] phones) {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // A null account type and name mean the raw contact belongs to no account.
        values.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        Uri rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // If the provider does not create the raw contact, nothing else is written and nothing is
        // cached.
        if (rawUri == null) {
            return;
        }
        long rawContactId = ContentUris.parseId(rawUri);

        // The same ContentValues is reused, so it is cleared before each row to drop the previous
        // row's keys.
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);

        // Blank and null entries are skipped and the rest are trimmed, so {" 123 ", "", null}
        // writes a single row with number 123.
        for (String phone : phones) {
            if (phone == null || phone.trim().isEmpty()) {
                continue;
            }
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            values.put(Phone.NUMBER, phone.trim());
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        // The cached Contact holds the array as passed, blank entries included, not the trimmed
        // numbers written above.
        SerialCacheList.getInst(Contact.class).add(new Contact(name, phones));
    }

    /** Deletes every contact of the address book shown under this name. */
    public void processContact(Activity activity, String name) {
        ContentResolver resolver = activity.getContentResolver();
        // Only contact ids are needed; the DISPLAY_NAME match is exact and bound as a parameter.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID},
                ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{name}, null);
        if (cursor == null) {
            return;
        }
        // Ids are collected and the cursor is closed before any delete, so no deletion runs while
        // the query is still open.
        List<Long> ids = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        for (Long id : ids) {
            // Deleting by CONTACT_ID removes all raw contacts joined into that contact, not only
            // the ones this class wrote.
            resolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + "=?",
                    new String[]{String.valueOf(id)});
        }
    }

    /**
     * Serializable so it can be kept in SerialCacheList; the select flag is serialized along with
     * the name and numbers.
     */
    public static class Contact implements Serializable {
        public String name;
        public String[] phones;
        public boolean select;

        /** One phone field; several numbers in it are separated by ";". */
        public Contact(String name, String phone) {
            // "1;2" gives {"1","2"}, and null or empty gives an empty array, so phones is never
            // null on this path.
            this(name, phone == null || phone.isEmpty() ? new String[0] : phone.split(";"));
        }

        public Contact(String name, String[] phones) {
            this.name = name;
            this.phones = phones;
        }

        public String getName() {
            return name;
        }

        public String[] getPhones() {
            return phones;
        }

        public String getPhoneStr() {
            // Uses the same ";" separator that the one-string constructor splits on.
            return TextUtils.join(";", phones);
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * The result of addContacts, which is passed on to ContactsBatchAddTask.
     */
    public interface AddContactCallback {
        void onSuccess();

        void onFail(String msg);
    }

    public interface ImportCallback extends AddContactCallback {
    }

    public interface ContactBatchCallback {
        void onComplete();
    }

    public interface ContactListCallback {
        void onLoadSuccess(List<Contact> contacts);

        void onLoadFail();
    }
}
