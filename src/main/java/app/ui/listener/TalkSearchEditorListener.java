/*
 * Starts a fresh talk search when the keyboard's search action fires: page goes back to 0, keyword
 * is read from searchInput, and searchTalksByKeyword runs with false. Other editor actions are
 * ignored.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solradex.tuoke.ui.TalkSearchActivity;

public class TalkSearchEditorListener implements TextView.OnEditorActionListener {

    public final TalkSearchActivity activity;

    public TalkSearchEditorListener(TalkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId==EditorInfo.IME_ACTION_SEARCH){
            activity.page = 0;
            activity.keyword = activity.searchInput.getText().toString();
            activity.searchTalksByKeyword(false);
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;
    }
}
