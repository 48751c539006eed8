/*
 * Opens TalkAddActivity from the talk search screen when the add control is clicked.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.TalkAddActivity;
import com.solradex.tuoke.ui.TalkSearchActivity;

public class TalkSearchAddClickListener implements View.OnClickListener {
    public final TalkSearchActivity activity;

    public TalkSearchAddClickListener(TalkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.self is both the Intent context and the starter. No extras are passed.
        activity.self.startActivity(new Intent(activity.self, TalkAddActivity.class));
    }
}
