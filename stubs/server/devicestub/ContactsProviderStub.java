/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which the host
 * lacks: raw contacts with their name and phone rows in an in-memory SQLite database. It answers
 * what the app asks of the address book: insert raw contacts and data rows, list phone rows
 * (Phone.CONTENT_URI) and contacts (Contacts.CONTENT_URI), delete raw contacts by id or selection.
 * Tests and the launcher call register() once the app is up.
 */
package devicestub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import org.robolectric.Robolectric;

public class ContactsProviderStub extends ContentProvider {

    private static final int RAW_CONTACTS = 1;
    private static final int RAW_CONTACT_ID = 2;
    private static final int DATA = 3;
    private static final int PHONES = 4;
    private static final int CONTACTS = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#", RAW_CONTACT_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
    }

    public SQLiteDatabase db;

    /** Installs the provider under the contacts authority of the running app. */
    public static ContactsProviderStub register() {
        return Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " account_name TEXT, account_type TEXT, display_name TEXT, sort_key TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                + " mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
        db.execSQL("CREATE VIEW view_data AS SELECT data._id AS _id, data.raw_contact_id AS raw_contact_id,"
                + " raw_contacts.contact_id AS contact_id, data.mimetype AS mimetype, data.data1 AS data1,"
                + " data.data2 AS data2, data.data3 AS data3, raw_contacts.display_name AS display_name,"
                + " raw_contacts.sort_key AS sort_key FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
        db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, display_name, sort_key"
                + " FROM raw_contacts GROUP BY contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                table = "raw_contacts";
                break;
            case DATA:
                table = "view_data";
                break;
            case PHONES:
                table = "view_data";
                selection = "mimetype=?" + (selection == null ? "" : " AND (" + selection + ")");
                selectionArgs = prepend(Phone.CONTENT_ITEM_TYPE, selectionArgs);
                break;
            case CONTACTS:
                table = "view_contacts";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // the phone's SQLite sorts names with its LOCALIZED collation; the host's has none
        if (sortOrder != null) {
            sortOrder = sortOrder.replaceAll("(?i)\\s*COLLATE\\s+LOCALIZED", "");
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                // each raw contact is its own contact: no aggregation
                long id = db.insertOrThrow("raw_contacts", null, values);
                ContentValues contactId = new ContentValues();
                contactId.put("contact_id", id);
                db.update("raw_contacts", contactId, "_id=?", new String[]{String.valueOf(id)});
                return notifyChange(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id));
            }
            case DATA: {
                long id = db.insertOrThrow("data", null, values);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
                    // the name row names the contact
                    ContentValues name = new ContentValues();
                    name.put("display_name", values.getAsString(StructuredName.DISPLAY_NAME));
                    // The sort key here is just the display name, while the real contacts provider
                    // computes its own sort key from the name.
                    name.put("sort_key", values.getAsString(StructuredName.DISPLAY_NAME));
                    db.update("raw_contacts", name, "_id=?",
                            new String[]{values.getAsString(ContactsContract.Data.RAW_CONTACT_ID)});
                }
                return notifyChange(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id));
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACT_ID:
                selection = "_id=?";
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;
            case RAW_CONTACTS:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // a deleted raw contact takes its data rows with it
        String where = selection == null ? "" : " WHERE " + selection;
        db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts" + where + ")",
                selectionArgs == null ? new Object[0] : selectionArgs);
        // Rows are removed at once in this stub, while the real provider only marks raw contacts
        // as deleted unless the caller is a sync adapter.
        int count = db.delete("raw_contacts", selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    /**
     * Every update throws in this stub, whereas the real contacts provider updates raw contacts
     * and data rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app updates no contacts");
    }

    /**
     * This stub gives null for every URI, while the real contacts provider returns the MIME type
     * of each URI it serves.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    static String[] prepend(String first, String[] rest) {
        String[] args = new String[1 + (rest == null ? 0 : rest.length)];
        args[0] = first;
        if (rest != null) {
            System.arraycopy(rest, 0, args, 1, rest.length);
        }
        return args;
    }

    private Uri notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }
}
