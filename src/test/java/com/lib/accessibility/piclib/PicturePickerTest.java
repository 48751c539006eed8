/*
 * Drives the picture picker end to end under Robolectric. One test takes a photo through a
 * registered fake camera, previews and saves it, and returns it to the picture-message screen. The
 * other fills MediaStoreStub, which answers the picker's media queries from one in-memory SQLite
 * table, and checks the album list and the folder filter. The helper media writes a real file and
 * adds its row to that table.
 */
package com.lib.accessibility.piclib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.accessibility.activity.PicMsgSendActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The picture picker and preview the picture-message tool uses. */
@RunWith(RobolectricTestRunner.class)
public class PicturePickerTest extends ScreenSupport {

    @Test
    public void photoTakenInThePickerGoesToThePictureMessageAndPreviewSavesIt() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers a camera activity in the shadow package manager so that ACTION_IMAGE_CAPTURE
        // resolves when the camera button is tapped.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PicMsgSendActivity tool = launch(PicMsgSendActivity.class);
        tool.findViewById(R.id.tv_pictures).performClick();
        Intent pick = nextStarted(PictureSelectorActivity.class);
        PictureSelectorActivity picker = launch(PictureSelectorActivity.class, pick);
        picker.findViewById(R.id.tv_camera).performClick();
        // The camera is started for a result, so its intent is read from
        // getNextStartedActivityForResult rather than the plain started list.
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera runs under Robolectric, so the test writes the photo bytes itself to the path
        // the picker chose, before the result comes back.
        Files.write(new File(picker.cameraPath).toPath(), new byte[]{1, 2, 3});
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        // The counter reads selected over limit: the returned photo counts as one of nine.
        assertEquals("完成(1/9)", picker.okText.getText().toString());

        RecyclerView grid = picker.findViewById(R.id.recyclerview_list);
        // Tapping the thumbnail opens the external preview; a long press there opens the save
        // dialog.
        grid.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        PictureExternalPreviewActivity preview = follow(PictureExternalPreviewActivity.class);
        preview.findViewById(R.id.photoView).performLongClick();
        latestDialog().findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(preview.getString(R.string.picture_save_success)));
        // The saved .png must hold the same three bytes that were written at the camera path.
        File[] saved = new File(preview.directoryPath).listFiles((dir, name) -> name.endsWith(".png"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved[0].toPath()));

        // Done finishes the picker, and its result is then delivered to the tool against the
        // original pick intent, as happens when the picker returns.
        picker.okText.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(tool).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("已选择1张图片", tool.picturesText.getText().toString());
        // The tool keeps the camera path itself as the picture.
        assertEquals(picker.cameraPath, tool.pictures.get(0));
    }

    /** The phone's media store, as far as the picker asks it: files with their type and date. */
    public static class MediaStoreStub extends ContentProvider {
        /**
         * One in-memory database per provider instance; create(null) opens a database that has no
         * file.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT, media_type INTEGER, duration INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored, so every content URI under the authority reads this one table.
            // The picker's projection, selection and sort reach SQLite unchanged.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("files", null, values);
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing here deletes or updates rows; both calls report zero rows changed.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** A file on the phone the media store lists. */
    static String media(MediaStoreStub store, String folder, String name, int type, long added) throws Exception {
        // Writes three bytes under the cache directory and adds the file with the given media type
        // and added time. Image rows get image/jpeg, any other type gets video/mp4, and every
        // duration is 0. The absolute path returned is what the picker reports.
        File file = new File(new File(app().getCacheDir(), folder), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{4, 5, 6});
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("mime_type", type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "image/jpeg" : "video/mp4");
        row.put("media_type", type);
        row.put("duration", 0);
        row.put("date_added", added);
        store.insert(MediaStore.Files.getContentUri("external"), row);
        return file.getAbsolutePath();
    }

    @Test
    public void albumsListThePhonesPicturesByFolder() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registered under MediaStore.AUTHORITY, so the picker's media queries reach this table.
        MediaStoreStub store = Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        String older = media(store, "DCIM", "a.jpg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 100);
        String newer = media(store, "Download", "b.jpg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 200);
        // The video is added last, yet the assertions below count only the two images.
        media(store, "DCIM", "c.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 300);

        Intent intent = new Intent(app(), PictureSelectorActivity.class).putExtra(PictureSelectorActivity.EXTRA_MODE, 1);
        PictureSelectorActivity picker = launch(PictureSelectorActivity.class, intent);
        // The test waits until both images are loaded before reading the adapter; b.jpg, with the
        // larger date_added of 200, comes first.
        waitUntil(() -> picker.adapter.getItemCount() == 2);
        assertEquals(newer, picker.adapter.images.get(0).path);

        picker.titleView.performClick();
        RecyclerView albums = (RecyclerView) picker.folderWindow.getContentView();
        settle();
        // The first entry covers all images (2), then one entry per folder; here Download comes
        // before DCIM.
        assertEquals("相机胶卷\n(2)\nDownload\n(1)\nDCIM\n(1)\n", texts(albums));
        // Row 2 is DCIM, so the grid now holds only a.jpg.
        albums.getChildAt(2).performClick();
        assertEquals("DCIM", picker.titleView.getText().toString());
        settle();
        RecyclerView grid = picker.findViewById(R.id.recyclerview_list);
        // Selecting the only DCIM picture and pressing done returns exactly the older file's path.
        grid.getChildAt(0).findViewById(R.id.cb_select).performClick();
        picker.okText.performClick();
        assertEquals(Arrays.asList(older),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT));
    }
}
