package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.TalkAddActivity;
import com.solradex.tuoke.ui.TalkSearchActivity;

public class TalkSearchClickListener2 implements View.OnClickListener {
    public final TalkSearchActivity activity;

    public TalkSearchClickListener2(TalkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.self is used as the Context to open the talk creation screen.
        activity.self.startActivity(new Intent(activity.self, TalkAddActivity.class));
    }
}
