/*
 * Stand-in for the phone's call-log provider (authority call_log), which the host lacks: the calls
 * table in an in-memory SQLite database. The phone's dialer writes a row per call (number, date in
 * ms, duration in s, type); tests insert those rows as the dialer would, and the app reads them
 * back through CallLog.Calls.CONTENT_URI. Tests and the launcher call register() once the app is up.
 */
package devicestub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;

import org.robolectric.Robolectric;

public class CallLogProviderStub extends ContentProvider {

    private static final int CALLS = 1;
    private static final int CALL_ID = 2;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CallLog.AUTHORITY, "calls", CALLS);
        MATCHER.addURI(CallLog.AUTHORITY, "calls/#", CALL_ID);
    }

    public SQLiteDatabase db;

    /** Installs the provider under the call-log authority of the running app. */
    public static CallLogProviderStub register() {
        return Robolectric.setupContentProvider(CallLogProviderStub.class, CallLog.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " duration INTEGER NOT NULL DEFAULT 0, type INTEGER, name TEXT, new INTEGER NOT NULL DEFAULT 1)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (MATCHER.match(uri) == CALL_ID) {
            selection = "_id=?" + (selection == null ? "" : " AND (" + selection + ")");
            selectionArgs = ContactsProviderStub.prepend(uri.getLastPathSegment(), selectionArgs);
        } else if (MATCHER.match(uri) != CALLS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor cursor = db.query("calls", projection, selection, selectionArgs, null, null,
                sortOrder == null ? CallLog.Calls.DEFAULT_SORT_ORDER : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != CALLS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(CallLog.Calls.DATE)) {
            row.put(CallLog.Calls.DATE, System.currentTimeMillis());
        }
        long id = db.insertOrThrow("calls", null, row);
        Uri inserted = ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) == CALL_ID) {
            selection = "_id=?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        } else if (MATCHER.match(uri) != CALLS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int count = db.delete("calls", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != CALLS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.update("calls", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
