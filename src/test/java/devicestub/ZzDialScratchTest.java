package devicestub;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZzDialScratchTest {
    long add(ContentResolver r, String name, String... phones) {
        ContentValues v = new ContentValues();
        v.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE);
        long raw = ContentUris.parseId(r.insert(ContactsContract.RawContacts.CONTENT_URI, v));
        v.clear();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        v.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, name);
        r.insert(ContactsContract.Data.CONTENT_URI, v);
        for (String p : phones) {
            v.clear();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            v.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            v.put(Phone.NUMBER, p);
            r.insert(ContactsContract.Data.CONTENT_URI, v);
        }
        return raw;
    }

    @Test
    public void providers() {
        ContactsProviderStub.register();
        CallLogProviderStub.register();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver r = app.getContentResolver();
        long zhang = add(r, "张三", "13800000001", "13800000002");
        add(r, "Bob", "13900000001");
        add(r, "张三", "13700000009");
        Cursor c = r.query(Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, ContactsContract.Contacts.SORT_KEY_PRIMARY}, null, null, "sort_key COLLATE LOCALIZED asc");
        assertEquals(4, c.getCount());
        while (c.moveToNext()) System.out.println(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3));
        c.close();
        Cursor k = r.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{"张三"}, null);
        assertEquals(2, k.getCount());
        k.close();
        assertEquals(1, r.delete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, zhang), null, null));
        c = r.query(Phone.CONTENT_URI, null, null, null, null);
        assertEquals(2, c.getCount());
        c.close();
        assertEquals(1, r.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{"3"}));
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "13900000001");
        call.put(CallLog.Calls.DURATION, 42);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        r.insert(CallLog.Calls.CONTENT_URI, call);
        Cursor l = r.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE}, CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + ">=?", new String[]{"13900000001", "0"}, CallLog.Calls.DEFAULT_SORT_ORDER);
        assertEquals(1, l.getCount());
        l.moveToFirst();
        assertEquals(42, l.getInt(3));
        l.close();
    }
}
