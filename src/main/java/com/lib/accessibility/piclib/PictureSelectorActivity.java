package com.lib.accessibility.piclib;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.accessibility.permissions.RxPermissions;
import com.lib.accessibility.piclib.adapter.PictureAlbumDirectoryAdapter;
import com.lib.accessibility.piclib.adapter.PictureImageGridAdapter;
import com.lib.accessibility.piclib.entity.LocalMedia;
import com.lib.accessibility.piclib.entity.LocalMediaFolder;
import com.lib.accessibility.piclib.widget.FolderPopWindow;
import com.solradex.tuoke.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.picture.CameraPermissionObserver;
import app.picture.PreviewDismissCallback;
import app.picture.SeekBarListener;
import app.picture.AudioPlayerRunnable;
import app.picture.StoragePermissionObserver;
import app.picture.model.LocalMediaLoader;
import app.picture.tools.PictureFileUtils;

/**
 * Picks pictures, videos or sounds from the phone's albums, or takes new ones (camera, sound
 * recorder). chooseMode: 0 all, 1 image, 2 video, 3 audio. The paths picked come back in
 * EXTRA_RESULT.
 */
public class PictureSelectorActivity extends AppCompatActivity implements View.OnClickListener,
        PictureAlbumDirectoryAdapter.OnFolderClickListener {

    public static final String EXTRA_MODE = "choose_mode";
    public static final String EXTRA_MAX = "max_select";
    public static final String EXTRA_CAMERA = "camera_only";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_ALL = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_VIDEO = 2;
    public static final int MODE_AUDIO = 3;
    public static final int REQUEST_CAMERA = 908;
    public static final int REQUEST_AUDIO = 909;

    public List<LocalMediaFolder> folders = new ArrayList<>();
    public List<LocalMedia> images = new ArrayList<>();
    public FolderPopWindow folderWindow;
    public PictureImageGridAdapter adapter;
    public View emptyView;
    public TextView titleView;
    public TextView okText;
    public LoadingDialog loadingDialog;
    public MediaPlayer mediaPlayer;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable audioRunnable;
    public Dialog audioDialog;
    public SeekBar seekBar;
    public int chooseMode;
    public String cameraPath;
    public boolean isCameraMode;
    public PopupWindow cameraPopup;
    public RxPermissions rxPermissions;
    public LocalMediaLoader mediaLoader;

    public static void startForResult(Activity activity, int chooseMode, int maxSelect, int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MODE, chooseMode);
        intent.putExtra(EXTRA_MAX, maxSelect);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_selector);
        ToastUtil.setupActivity(this);
        chooseMode = getIntent().getIntExtra(EXTRA_MODE, MODE_IMAGE);
        isCameraMode = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        rxPermissions = new RxPermissions(this);
        mediaLoader = new LocalMediaLoader(this, chooseMode);
        loadingDialog = new LoadingDialog(this);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(chooseMode == MODE_AUDIO ? "全部音频" : "相机胶卷");
        titleView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(this);
        emptyView = findViewById(R.id.tv_empty);

        folderWindow = new FolderPopWindow(this, chooseMode);
        folderWindow.adapter.listener = this;
        adapter = new PictureImageGridAdapter(this, getIntent().getIntExtra(EXTRA_MAX, 9));
        RecyclerView grid = findViewById(R.id.recyclerview_list);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(adapter);
        if (chooseMode == MODE_ALL) {
            cameraPopup = createCameraPopup();
        }
        refreshSelected();

        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new StoragePermissionObserver(this));
        if (isCameraMode) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new CameraPermissionObserver(this));
        }
    }

    private PopupWindow createCameraPopup() {
        View view = View.inflate(this, R.layout.popup_picture_camera, null);
        final PopupWindow popup = new PopupWindow(view, -1, -2, true);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                startImageCamera();
            }
        });
        view.findViewById(R.id.tv_take_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                startVideoCamera();
            }
        });
        return popup;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            closeActivity();
        } else if (id == R.id.tv_title) {
            folderWindow.showAsDropDown(titleView);
        } else if (id == R.id.tv_camera) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new CameraPermissionObserver(this));
        } else if (id == R.id.tv_ok) {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : adapter.selected) {
                paths.add(media.path);
            }
            if (paths.isEmpty()) {
                showToast("请选择");
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
            finish();
        }
    }

    @Override
    public void onFolderClick(LocalMediaFolder folder) {
        folderWindow.dismiss();
        titleView.setText(folder.name);
        images = folder.getImages();
        adapter.images = images;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    public void refreshSelected() {
        okText.setText("完成(" + adapter.selected.size() + "/" + adapter.maxSelect + ")");
    }

    public void startImageCamera() {
        startCamera(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), MODE_IMAGE);
    }

    public void startVideoCamera() {
        startCamera(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), MODE_VIDEO);
    }

    private void startCamera(Intent intent, int mode) {
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        File file = PictureFileUtils.createCameraFile(this, mode);
        cameraPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_AUDIO) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (isCameraMode) {
                closeActivity();
            }
            return;
        }
        LocalMedia media;
        if (requestCode == REQUEST_AUDIO) {
            // the sound recorder keeps its own file and answers with its address
            String path = data != null && data.getData() != null ? data.getData().toString() : cameraPath;
            media = new LocalMedia(path, 0, MODE_AUDIO, "audio/*");
        } else {
            boolean video = cameraPath.endsWith(".mp4");
            media = new LocalMedia(cameraPath, 0, video ? MODE_VIDEO : MODE_IMAGE, video ? "video/mp4" : "image/jpeg");
        }
        images.add(0, media);
        adapter.images = images;
        if (adapter.selected.size() < adapter.maxSelect) {
            adapter.selected.add(media);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.INVISIBLE);
        refreshSelected();
        if (isCameraMode) {
            onClick(okText);
        }
    }

    /** Plays a sound in a dialog with a seek bar; closing the dialog stops it. */
    public void showAudioDialog(String path) {
        audioDialog = new Dialog(this, R.style.MyDialog);
        audioDialog.setContentView(R.layout.dialog_picture_audio);
        seekBar = audioDialog.findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        final TextView timeText = audioDialog.findViewById(R.id.tv_audio_time);
        audioDialog.findViewById(R.id.tv_audio_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioDialog.dismiss();
            }
        });
        audioRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    timeText.setText(mediaPlayer.getCurrentPosition() / 1000 + "/" + mediaPlayer.getDuration() / 1000 + "秒");
                    handler.postDelayed(this, 200);
                }
            }
        };
        audioDialog.setOnDismissListener(new PreviewDismissCallback(this, path));
        audioDialog.show();
        handler.post(new AudioPlayerRunnable(this, path));
    }

    public void playAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            if (seekBar != null) {
                seekBar.setMax(mediaPlayer.getDuration());
            }
            handler.post(audioRunnable);
        }
    }

    /** Stops the sound playing from path and frees the player. */
    public void stopAudio(String path) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // never started: nothing to stop
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void showLoadingDialog() {
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void closeActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        stopAudio(null);
    }
}
