/*
 * Builds a looping MediaPlayer for one audio file and starts playback through the activity. The
 * player is published on activity.mediaPlayer so handlers such as SeekBarListener act on the same
 * instance.
 */
package app.picture;

import android.media.MediaPlayer;

import com.lib.accessibility.piclib.PictureSelectorActivity;

public class AudioPlayerRunnable implements Runnable {

    public final PictureSelectorActivity activity;
    public final String audioPath;

    public AudioPlayerRunnable(PictureSelectorActivity activity, String audioPath) {
        this.activity = activity;
        this.audioPath = audioPath;
    }

    @Override
    public void run() {
        // Assigned before setDataSource. If any later step throws, the exception is only printed
        // and activity.mediaPlayer still points at this unprepared player.
        MediaPlayer player = activity.mediaPlayer = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            // prepare is synchronous and blocks the thread running this until the file is ready.
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.setLooping(true);
            activity.playAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
