/*
 * Back button handler for the talk screen that finishes TalkActivity on every click and does
 * nothing else.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.TalkActivity;

public class TalkBackListener implements View.OnClickListener {
    public final TalkActivity activity;

    public TalkBackListener(TalkActivity talkActivity) {
        this.activity = talkActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
