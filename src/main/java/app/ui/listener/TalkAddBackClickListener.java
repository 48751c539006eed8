/*
 * Back button handler for the talk add screen. A click finishes that activity, which returns the
 * user to the screen beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.TalkAddActivity;

public class TalkAddBackClickListener implements View.OnClickListener {

    public final TalkAddActivity talkAddActivity;

    public TalkAddBackClickListener(TalkAddActivity talkAddActivity) {
        this.talkAddActivity = talkAddActivity;
    }
    // 返回
    @Override
    public void onClick(View v) {
        talkAddActivity.finish();
    }
}
