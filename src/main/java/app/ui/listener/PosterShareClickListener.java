/*
 * Captures the poster container of ManageCenterActivity as a bitmap and passes it to
 * BitmapShare.saveOrShareBitmap with the flag false. It then hides the poster layout.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.solradex.tuoke.ui.ManageCenterActivity;
import app.phone.BitmapShare;

public class PosterShareClickListener implements View.OnClickListener{
    public final ManageCenterActivity activity;
    public PosterShareClickListener(ManageCenterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapShare.captureView(activity.posterContainer);
        BitmapShare.saveOrShareBitmap(activity.activity,bitmap,false);
        activity.posterLayout.setVisibility(View.GONE);
    }
}
