/*
 * Handles the RECORD_AUDIO permission result from RxPermissions. When granted it opens a sound
 * recorder through an implicit intent, otherwise it shows a toast. Subscription, error and
 * completion events are ignored.
 */
package app.picture;

import android.content.Intent;
import android.provider.MediaStore;

import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.solradex.tuoke.R;

import java.io.File;

import app.picture.tools.PictureFileUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AudioRecordPermissionObserver implements Observer {
    public final PictureSelectorActivity activity;

    public AudioRecordPermissionObserver(PictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The emitted item is expected to be a Boolean grant flag, and anything else makes this
        // cast throw.
        if ((Boolean) o) {
            // 自带录音机
            Intent takeAudioIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            // If no installed app handles the recorder intent, nothing happens and no message is
            // shown.
            if (takeAudioIntent.resolveActivity(activity.getPackageManager()) != null) {
                File audioFile = PictureFileUtils.createCameraFile(activity, activity.chooseMode);
                // The target path is stored on the activity before launching, and request code 909
                // tags the result delivered back to it.
                activity.cameraPath = audioFile.getAbsolutePath();
                activity.startActivityForResult(takeAudioIntent, 909);
            }
        } else {
            activity.showToast(activity.getString(R.string.picture_audio));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
