/*
 * Add button on the talk screen; each click launches TalkAddActivity with a plain explicit intent
 * that uses the activity's activity field as its context and carries no extras.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.TalkActivity;
import com.solradex.tuoke.ui.TalkAddActivity;

public class TalkAddClickListener implements View.OnClickListener {
    public final TalkActivity activity;

    public TalkAddClickListener(TalkActivity talkActivity) {
        this.activity = talkActivity;
    }

    @Override
    public void onClick(View view) {
        Context context = this.activity.activity;
        int defaultCode = TalkAddActivity.defaultCode;
        context.startActivity(new Intent(context, TalkAddActivity.class));
    }
}
