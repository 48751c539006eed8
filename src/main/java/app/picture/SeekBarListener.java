/*
 * Lets the user scrub the audio preview: drags on the seek bar move activity.mediaPlayer to the
 * chosen position, while the touch-tracking callbacks do nothing.
 */
package app.picture;

import android.widget.SeekBar;

import com.lib.accessibility.piclib.PictureSelectorActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PictureSelectorActivity activity;

    public SeekBarListener(PictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is skipped, so programmatic
        // updates of the bar never seek the player. The progress value is passed to seekTo as
        // milliseconds.
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
