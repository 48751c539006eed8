/*
 * Cleans up after the audio preview dialog closes. It cancels the activity's pending audio
 * runnable, stops playback of the given path shortly afterwards, and makes sure audioDialog is
 * closed too.
 */
package app.picture;

import android.content.DialogInterface;
import android.os.Handler;

import com.lib.accessibility.piclib.PictureSelectorActivity;

public class PreviewDismissCallback implements DialogInterface.OnDismissListener {

    public final String path;
    public final PictureSelectorActivity activity;

    public PreviewDismissCallback(PictureSelectorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.handler.removeCallbacks(activity.audioRunnable);
        // new Handler() binds to the looper of the calling thread, and stopAudio runs 30 ms after
        // the dismissal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.stopAudio(path);
            }
        }, 30);

        // Any exception from checking or dismissing audioDialog is printed and swallowed.
        try {
            if (activity.audioDialog != null && activity.audioDialog.isShowing()) {
                activity.audioDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
