/*
 * Opens the system picker over external audio media when clicked, so the follow-record screen can
 * receive the chosen recording.
 */
package app.ui.listener;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordDialAddActivity;

/**
 * 选择音频按钮监听器
 */
public class AudioPickListener implements View.OnClickListener {
    public final FollowRecordDialAddActivity activity;

    public AudioPickListener(FollowRecordDialAddActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // The pick result returns to the activity's onActivityResult under request code 132, so
        // that handler must test the same number.
        activity.startActivityForResult(intent, 132);
    }
}
