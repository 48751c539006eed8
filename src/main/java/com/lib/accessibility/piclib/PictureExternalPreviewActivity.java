package com.lib.accessibility.piclib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.solradex.tuoke.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.picture.PreviewDismissListener;
import app.picture.PreviewSaveListener;
import app.picture.dialog.PictureDialog;
import app.picture.tools.PictureFileUtils;
import app.res.ids.AddFriendHelper;

/**
 * Shows one picture (a file or an http address) zoomable; a long press offers to save it into
 * directoryPath.
 */
public class PictureExternalPreviewActivity extends AppCompatActivity implements View.OnLongClickListener {

    public static final String EXTRA_PATH = "preview_path";

    public String path;
    public String directoryPath;
    public Thread loadThread;
    public LoadingDialog loadingDialog;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        ToastUtil.setupActivity(this);
        loadingDialog = new LoadingDialog(this);
        path = getIntent().getStringExtra(EXTRA_PATH);
        File pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        directoryPath = (pictures != null ? pictures : getFilesDir()).getAbsolutePath();
        ((TextView) findViewById(R.id.tv_title)).setText("预览");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PhotoView photoView = findViewById(R.id.photoView);
        photoView.t = true;
        if (AddFriendHelper.isHttp(path)) {
            Glide.with(this).load(ToastUtil.getUrl(path)).into(photoView);
        } else {
            Glide.with(this).load(new File(path)).into(photoView);
        }
        photoView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        PictureDialog dialog = new PictureDialog(this);
        dialog.saveView.setOnClickListener(new PreviewSaveListener(this, path, dialog));
        dialog.cancelView.setOnClickListener(new PreviewDismissListener(this, dialog));
        dialog.show();
        return true;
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

    /** Downloads url into directoryPath, then says where it went. */
    public class DownloadThread extends Thread {
        public final String url;

        public DownloadThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            String message;
            try {
                String savePath = PictureFileUtils.createSavePath(PictureExternalPreviewActivity.this,
                        System.currentTimeMillis() + ".png", directoryPath);
                try (InputStream in = new URL(ToastUtil.getUrl(url)).openStream();
                     OutputStream out = new FileOutputStream(savePath)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                message = getString(R.string.picture_save_success) + "\n" + savePath;
            } catch (Exception e) {
                message = getString(R.string.picture_save_error) + "\n" + e.getMessage();
            }
            final String shown = message;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    showToast(shown);
                }
            });
        }
    }
}
