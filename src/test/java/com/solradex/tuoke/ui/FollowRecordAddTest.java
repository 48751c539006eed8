/*
 * Tests each follow-record kind by opening a new customer's detail card, tapping one row of its
 * add-record menu, filling the matching add screen and saving. add creates the customer and stores
 * its id, and saved checks the finish and toast and returns the single record the test server
 * stored, so add must run before saved. The call record attaches an audio file returned through
 * ACTION_PICK and uploaded before saving. The visit record picks a photo in MediaActivity, which
 * reads the Gallery provider registered under MediaStore's authority, and cannot be saved until
 * that photo is uploaded.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.widget.UploadImageLayout;
import com.solradex.tuoke.ui.widget.UploadImageView;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Follow records of each kind, added from the detail card's add menu, with a recording or photos. */
@RunWith(RobolectricTestRunner.class)
public class FollowRecordAddTest extends CustomerSupport {

    /**
     * Set by add and compared by saved against the stored record's customer_id.
     */
    private int id;

    /** The phone's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        static File picture;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // The DATA column carries the file's absolute path, which becomes the picked view's
            // imagePath.
            cursor.addRow(new Object[]{1L, picture.getAbsolutePath()});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens 张三's card, its add-record menu, and the add screen behind that row. */
    private <T extends Activity> T add(int row, Class<T> screen) throws Exception {
        signInWithMap(true);
        id = customer("张三", "13800000001");
        CustomerDetailActivity detail = detail(id);
        tap(detail, R.id.iv_add_record);
        // The row id picks the follow type, and follow returns the add screen that tap starts.
        tapIn(row);
        return follow(screen);
    }

    private Map<String, Object> saved(Activity screen) {
        tap(screen, R.id.btn_save);
        waitUntil(screen::isFinishing);
        assertEquals("跟进记录添加成功", toast());
        // Taking the first stored value works because each test saves exactly one record.
        Map<String, Object> record = server.customer.records.values().iterator().next();
        assertEquals(id, record.get("customer_id"));
        return record;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void callRecordWithARecording() throws Exception {
        FollowRecordDialAddActivity dial = add(R.id.tv_dial, FollowRecordDialAddActivity.class);
        tap(dial, R.id.tv_follow_date);
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        // DatePicker months are zero-based, so month 10 is November and the field reads 11.
        date.updateDate(2026, 10, 5);
        tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2026-11-05", dial.dialDateText.getText().toString());
        type(dial, R.id.et_dial_seconds, "65");
        // Spinner position 1 is what the server later stores as dial_type 2.
        dial.dialTypeSpinner.setSelection(1);
        type(dial, R.id.et_follow_comment, "约了面谈");

        File audio = File.createTempFile("call", ".mp3");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        tap(dial, R.id.uploadRecord);
        Intent pick = shadowOf(dial).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the temp file's uri as the pick result starts the upload, and uploadedUrl
        // turns non-null once the server has answered.
        shadowOf(dial).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        waitUntil(() -> dial.uploadedUrl != null);
        // After the upload, the button shows the picked file's name.
        assertEquals(audio.getName(), dial.uploadButton.getText().toString());

        Map<String, Object> record = saved(dial);
        assertEquals("DIAL", record.get("follow_type"));
        assertTrue(((String) record.get("follow_time")).startsWith("2026-11-05 "));
        assertEquals(65, record.get("dial_seconds"));
        assertEquals(2, record.get("dial_type"));
        assertEquals("约了面谈", record.get("follow_comment"));
        // The stored URL has the form base URL plus /files/ plus a name. Stripping that prefix
        // gives the file under server.filesDir, whose 3 bytes match what was written.
        File kept = new File(server.filesDir, ((String) record.get("dial_record")).replace(server.baseUrl() + "/files/", ""));
        assertEquals(3, kept.length());
    }

    @Test
    public void smsRecord() throws Exception {
        FollowRecordSmsAddActivity sms = add(R.id.tv_sms, FollowRecordSmsAddActivity.class);
        type(sms, R.id.et_sms_body, "样品已寄出");
        Map<String, Object> record = saved(sms);
        assertEquals("SMS", record.get("follow_type"));
        assertEquals("样品已寄出", record.get("sms_content"));
        // With no date picked, follow_time still has the full date-time form, with the seconds
        // fixed at 00.
        assertTrue(((String) record.get("follow_time")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
    }

    @Test
    public void visitRecordWithPhotosUploadedFirst() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.picture = File.createTempFile("visit", ".png");
        Files.write(Gallery.picture.toPath(), new byte[]{9, 9});
        // The storage state and the provider are set up before the screen opens, and the gallery's
        // one row points at the two-byte picture.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        FollowRecordVisitAddActivity visit = add(R.id.tv_visit, FollowRecordVisitAddActivity.class);
        type(visit, R.id.et_address, "人民路1号");

        UploadImageLayout photos = visit.imageLayout;
        // Tapping the first slot's image opens MediaActivity. Picking row 0 and confirming fills
        // that same slot with the picture's path.
        tap(((UploadImageView) photos.getChildAt(0)).imageView);
        MediaActivity gallery = follow(MediaActivity.class);
        tap(gallery.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        tap(gallery.confirmButton);
        UploadImageView picked = (UploadImageView) photos.getChildAt(0);
        assertEquals(Gallery.picture.getAbsolutePath(), picked.imagePath);

        tap(visit, R.id.btn_save);
        // A picked picture that has not been uploaded blocks saving with this toast, and the
        // screen stays open.
        assertEquals("还有图片没上传，请检查！", toast());
        tap(picked.uploadButton);
        waitUntil(() -> picked.imageUrl != null);

        Map<String, Object> record = saved(visit);
        assertEquals("VISIT", record.get("follow_type"));
        assertEquals("人民路1号", record.get("visit_address"));
        // With one photo, visit_photos is exactly that photo's uploaded URL, and the file exists
        // on the server.
        assertEquals(picked.imageUrl, record.get("visit_photos"));
        assertTrue(new File(server.filesDir, picked.imageUrl.replace(server.baseUrl() + "/files/", "")).isFile());
    }

    @Test
    public void wechatRecord() throws Exception {
        FollowRecordWechatAddActivity wechat = add(R.id.tv_wechat, FollowRecordWechatAddActivity.class);
        type(wechat, R.id.et_follow_comment, "已加好友");
        Map<String, Object> record = saved(wechat);
        assertEquals("WECHAT", record.get("follow_type"));
        assertEquals("已加好友", record.get("follow_comment"));
    }

    @Test
    public void takeSeeRecord() throws Exception {
        FollowRecordTakeSeeAddActivity takeSee = add(R.id.tv_take_see, FollowRecordTakeSeeAddActivity.class);
        type(takeSee, R.id.et_address, "花园小区");
        Map<String, Object> record = saved(takeSee);
        assertEquals("TAKE_SEE", record.get("follow_type"));
        assertEquals("花园小区", record.get("take_see_address"));
    }
}
