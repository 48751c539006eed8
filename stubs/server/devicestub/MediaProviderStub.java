/*
 * Stand-in for the phone's media provider (authority media), which the host lacks: the gallery's
 * pictures as rows of the values they were inserted with, each picture's bytes in a file under the
 * app's cache. MediaStore.Images.Media.insertImage inserts a row, writes the JPEG through the file
 * and then updates the row; the app and tests read the rows back. Tests and the launcher call
 * register() once the app is up.
 */
package devicestub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public class MediaProviderStub extends ContentProvider {

    /** Row n has id n + 1; a deleted row stays as null so later ids keep their place. */
    public final List<ContentValues> rows = new ArrayList<>();

    /** Installs the provider under the media authority of the running app. */
    public static MediaProviderStub register() {
        return Robolectric.setupContentProvider(MediaProviderStub.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private ContentValues row(Uri uri) {
        int index = (int) ContentUris.parseId(uri) - 1;
        return index >= 0 && index < rows.size() ? rows.get(index) : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (row(uri) == null) {
            return 0;
        }
        rows.set((int) ContentUris.parseId(uri) - 1, null);
        return 1;
    }

    /** The id and display name of every picture still there. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME});
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                cursor.addRow(new Object[]{i + 1, rows.get(i).getAsString(MediaStore.MediaColumns.DISPLAY_NAME)});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (row(uri) == null) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri) + ".jpg");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
