/*
 * Records a phone-call follow-up for one customer. The form has a date, a time, a call duration, a
 * comment, a call-type spinner and an optional audio file. init prefills the date and time from
 * the current moment and wires the pickers, the audio chooser and the save button to listeners
 * that receive this activity. The chooser's result comes back in onActivityResult, which resolves
 * the Uri to a local file path, checks that the file exists and uploads it. The returned URL is
 * kept in uploadedUrl and the file name becomes the button text.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.ui.listener.AudioPickListener;
import app.ui.listener.DialAddItemSelectListener;
import app.ui.listener.FollowRecordDialDateClickListener;
import app.ui.listener.FollowRecordDialSubmitListener;
import app.ui.listener.FollowRecordDialTimeClickListener;
import app.phone.UserInfoManager;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import common.helper.app.util.AppHelper;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class FollowRecordDialAddActivity extends AppCompatActivity {

    /**
     * Used as customerId when the launching intent has no "extra_customer_id".
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Starts at the time the activity is created; init formats this moment into the date and time
     * labels.
     */
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public TextView dialDateText;
    public TextView dialTimeText;
    public EditText commentEdit;
    public EditText dialSecondsEdit;
    public Spinner dialTypeSpinner;
    public int customerId;
    public String[] spinnerData = null;
    /**
     * Keyed by the spinner label, so the selected text can be turned into its numeric call type.
     */
    public HashMap<String, Integer> spinnerMap = new HashMap<>();
    public ArrayAdapter<String> arrayAdapter;
    public Integer selectedValue;
    public LoadingDialog loadingDialog;
    public TextView uploadButton;
    public FollowRecordDialAddActivity selfActivity;
    /**
     * Stays null until an upload succeeds; it then holds the string returned by the upload
     * callback.
     */
    public String uploadedUrl;

    public FollowRecordDialAddActivity() {
        // 预先获取系统日期时间格式，结果未使用
        DateFormat.getDateTimeInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (requestCode == 132 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String path1 = null;
            // Document Uris carry a provider-specific id, so the path is looked up differently for
            // each known authority. Any other authority leaves path1 null.
            if (DocumentsContract.isDocumentUri(selfActivity, uri)) {
                // 如果是 document 类型的 uri, 则通过 document id 处理
                String docId = DocumentsContract.getDocumentId(uri); // 注意这里用的 getDocumentId
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // The id has the form "type:number"; for example "audio:42" gives "42", which
                    // is then matched against the audio _ID column.
                    String id = docId.split(":")[1]; // 截取 id 值
                    String selection = MediaStore.Audio.Media._ID + "=?"; //设置查询条件
                    String[] selectionArgs = {id}; //设置查询或条件的参数值
                    path1 = AccountUtils.queryFilePath(selfActivity, MediaStore.Audio.Media
                            .EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority
                        ())) {
                    // A "raw:" id already holds the path; for example "raw:/sdcard/a.mp3" becomes
                    // "/sdcard/a.mp3".
                    if (docId.startsWith("raw:")) {
                        path1 = docId.substring(4);
                    } else {
                        try {
                            // A numeric id is appended to the public downloads Uri. Long.valueOf
                            // throws NumberFormatException for a non-numeric id, and the catch
                            // then queries the original Uri instead.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads" +
                                    "/public_downloads"), Long.valueOf(docId));
                            path1 = AccountUtils.queryFilePath(selfActivity, contentUri, null, null);
                        } catch (NumberFormatException e) {
                            path1 = AccountUtils.queryFilePath(selfActivity, uri, null, null);
                        }
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) { //如果是 content 类型的 Uri
                path1 = AccountUtils.queryFilePath(selfActivity, uri, null, null);
            } else if ("file".equals(uri.getScheme())) { //如果是 file 类型的 Uri, 直接获取对应的路径
                path1 = uri.getPath();
            }
            // A null path covers unhandled authorities and schemes as well as failed queries; both
            // cases show the same toast.
            if (path1 == null) {
                ToastUtil.showToast("文件不存在");
                return;
            }
            File mFile = new File(path1);
            if (!mFile.exists()) {
                ToastUtil.showToast("文件不存在");
                return;
            }
            uploadButton.setText("正在上传");
            // The upload is keyed by the user map id as a string and sends the file under its own
            // name.
            AppHelper.withLoading(loadingDialog).uploadFollowDialRecord(String.valueOf(UserInfoManager.getInstance().getUserMapId()), mFile,
                    mFile.getName(), new Api.Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            // On success the result is treated as a String URL; the button then
                            // shows the file name instead of "正在上传".
                            String result = (String) o;
                            loadingDialog.dismiss();
                            uploadedUrl = result;
                            uploadButton.setText(mFile.getName());
                        }

                        @Override
                        public void onFial(int code, String msg) {
                            // On failure the button goes back to "上传" and no URL is stored, so an
                            // earlier successful upload's URL remains in uploadedUrl.
                            loadingDialog.dismiss();
                            uploadButton.setText("上传");
                            ToastUtil.showToast(msg);
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record_dial_add);
        ToastUtil.setupActivity(this);

        // customerId is read before init, so the listeners wired there already see the right
        // customer.
        customerId = getIntent().getIntExtra("extra_customer_id", DEFAULT_ID);

        init();

    }

    private void init() {
        // Set here and not in the constructor. onActivityResult uses it as its Context, and that
        // can only run after onCreate has called init.
        selfActivity = this;
        loadingDialog = new LoadingDialog(selfActivity);
        dialDateText = (TextView) findViewById(R.id.tv_follow_date);
        //格式化日期
        String curDate = dateFormat.format(calendar.getTime());
        dialDateText.setText(curDate);
        dialDateText.setOnClickListener(new FollowRecordDialDateClickListener(this));
        dialTimeText = (TextView) findViewById(R.id.tv_follow_time);
        //更新时间显示
        String curTime = timeFormat.format(calendar.getTime());
        dialTimeText.setText(curTime);
        dialTimeText.setOnClickListener(new FollowRecordDialTimeClickListener(this));
        uploadButton = findViewById(R.id.uploadRecord);
        uploadButton.setOnClickListener(new AudioPickListener(this));
        dialSecondsEdit = (EditText) findViewById(R.id.et_dial_seconds);
        commentEdit = (EditText) findViewById(R.id.et_follow_comment);
        dialTypeSpinner = (Spinner) findViewById(R.id.spinner_dial_type);
        // There are seven labels, and the put calls below give them codes 1 to 7 in array order;
        // for example "语音信箱" maps to 4.
        spinnerData = new String[]{"呼入", "呼出", "错过、未接到的客户电话", "语音信箱", "拒接客户电话", "被阻断", "被其他设备接听"};
        spinnerMap.put(spinnerData[0], 1);
        spinnerMap.put(spinnerData[1], 2);
        spinnerMap.put(spinnerData[2], 3);
        spinnerMap.put(spinnerData[3], 4);
        spinnerMap.put(spinnerData[4], 5);
        spinnerMap.put(spinnerData[5], 6);
        spinnerMap.put(spinnerData[6], 7);
        // The adapter displays spinnerData in the same order, so spinner position i shows
        // spinnerData[i].
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                spinnerData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialTypeSpinner.setAdapter(arrayAdapter);
        dialTypeSpinner.setOnItemSelectedListener(new DialAddItemSelectListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new FollowRecordDialSubmitListener(this));
    }

}
