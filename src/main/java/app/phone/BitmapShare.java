/*
 * Captures a view as a bitmap, then either stores it in the device gallery or writes it as a JPEG
 * file and opens a share chooser for it. Both storage paths do their I/O on ThreadUtils.executor.
 * The gallery path posts its result toast back to the main thread, while the file path hands the
 * written file to shareImageFile from the worker thread.
 */
package app.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;

public class BitmapShare {

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Copies the drawing cache with Bitmap.createBitmap before the cache is destroyed, so the
     * returned bitmap stays usable afterwards. Returns null when no cache could be built or the
     * cache was already recycled.
     */
    public static Bitmap captureView( View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null && !drawingCache.isRecycled()) {
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static void saveOrShareBitmap(final Context context,final Bitmap bitmap,boolean isQ) {
        // A null bitmap, such as a null captureView result, only shows a toast; nothing is saved
        // or shared.
        if(bitmap == null){
            ToastUtil.showToast("未获取到图片");
            return;
        }

        if(isQ){
            Runnable runnable = new Runnable(){

                @Override
                public void run() {
                    String fileName = System.currentTimeMillis()+".jpg";
                    // insertImage returns the new entry's URI string, or null on failure, and that
                    // decides which toast text is shown. The title is the current time in
                    // milliseconds plus ".jpg".
                    final String  insertId = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName , "测试图集");
                    ThreadUtils.runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            ToastUtil.showToast(insertId != null ? "图片保存至相册" : "图片保存失败");
                        }
                    });

                }

            };
            ThreadUtils.executor.execute(runnable);
        }else{

            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    try {
                        String filePath = AccountUtils.createFilePath(System.currentTimeMillis()+".jpg");
                        File imgFile = new File(filePath);
                        FileOutputStream fos = new FileOutputStream(imgFile);
                        // The stream is closed in finally before the file is shared, so the
                        // chooser only ever gets a fully written file. Any failure, including an
                        // unwritable path, is only printed, and then nothing is shared.
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        BitmapShare.shareImageFile(context,imgFile, "分享海报");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ThreadUtils.executor.execute(runnable);
        }
    }

    /**
     * @param context   上下文
     * @param imgFile   需要分享的文件对象
     * @param shareTile 分享的标题
     */
    public static void shareImageFile(Context context,File imgFile , String shareTile) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                String authority = ToastUtil.getPackageName(context) + ".fileprovider";
                imageUri = FileProvider.getUriForFile(context,authority, imgFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 7.0以上要添加这个
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// 读写权限
            } else {
                imageUri = Uri.fromFile(imgFile);
            }
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
            context.startActivity(Intent.createChooser(intent, shareTile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
