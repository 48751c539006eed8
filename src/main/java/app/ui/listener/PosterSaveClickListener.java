package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.phone.BitmapShare;

import com.solradex.tuoke.ui.ManageCenterActivity;

public class PosterSaveClickListener implements View.OnClickListener {
    public final ManageCenterActivity activity;

    public PosterSaveClickListener(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Captured while the poster is still visible; the poster layout is hidden only after the
        // bitmap has been handed on.
        Bitmap bitmap = BitmapShare.captureView(activity.posterContainer);
        BitmapShare.saveOrShareBitmap(activity.activity, bitmap, true);
        activity.posterLayout.setVisibility(View.GONE);
    }
}
