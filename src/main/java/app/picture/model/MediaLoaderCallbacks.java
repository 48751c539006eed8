/*
 * Runs a MediaStore query for the loader's type and turns the finished cursor into albums for
 * LocalMediaLoadListener. onCreateLoader picks the selection from LocalMediaLoader.type and sorts
 * by date added, newest first. onLoadFinished walks the rows once and skips paths that no longer
 * exist. It adds each item both to the overall album and to the album of its parent folder. Folder
 * albums keep the order in which their first item was met.
 */
package app.picture.model;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lib.accessibility.piclib.entity.LocalMedia;
import com.lib.accessibility.piclib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's media of the loader's type, newest first, and groups it into albums: the
 * first holds everything, then one per folder.
 */
public class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onLoadFinished reads these columns by position (0 path, 1 MIME type, 2 media type, 3
     * duration), so their order here must not change.
     */
    public static final String[] PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            "duration",
    };

    public final LocalMediaLoader loader;
    public final LocalMediaLoader.LocalMediaLoadListener listener;

    public MediaLoaderCallbacks(LocalMediaLoader loader, LocalMediaLoader.LocalMediaLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection;
        switch (loader.type) {
            case 1:
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                break;
            case 2:
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                break;
            case 3:
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
                break;
            // Type 0 and any unknown type get images and videos only; audio is listed only when
            // type 3 is asked for.
            default:
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN ("
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(loader.activity, uri, PROJECTION, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> cursorLoader, Cursor cursor) {
        LocalMediaFolder all = new LocalMediaFolder(loader.type == 3 ? "全部音频" : "相机胶卷", "");
        Map<String, LocalMediaFolder> byFolder = new LinkedHashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(0);
                // Rows with no path, or whose file is no longer on disk, are dropped, so they
                // reach neither the overall album nor any folder album.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                int mediaType = cursor.getInt(2);
                // The MediaStore media type maps to the picker's kinds: video gives 2, audio gives
                // 3, and anything else, images included, gives 1.
                int kind = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? 2
                        : mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? 3 : 1;
                LocalMedia media = new LocalMedia(path, cursor.getLong(3), kind, cursor.getString(1));
                all.images.add(media);
                File parent = new File(path).getParentFile();
                // The parent's absolute path is the grouping key, so two folders with the same
                // name in different places stay separate albums; a path with no parent is grouped
                // under the empty key.
                String key = parent == null ? "" : parent.getAbsolutePath();
                LocalMediaFolder folder = byFolder.get(key);
                if (folder == null) {
                    folder = new LocalMediaFolder(parent == null ? "" : parent.getName(), key);
                    byFolder.put(key, folder);
                }
                folder.images.add(media);
            } while (cursor.moveToNext());
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byFolder.values());
        listener.onAlbumsLoaded(folders);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> cursorLoader) {
        // the albums hold their own lists: nothing refers to the old cursor
    }
}
