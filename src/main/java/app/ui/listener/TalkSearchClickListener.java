/*
 * Search button handler on the talk screen. It reads the current text of the search input and
 * opens TalkSearchActivity with it under the "extra_keyword" extra, even when that text is empty.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.TalkActivity;
import com.solradex.tuoke.ui.TalkSearchActivity;

public class TalkSearchClickListener implements android.view.View.OnClickListener {

    public final TalkActivity talkActivity;

    public TalkSearchClickListener(TalkActivity talkActivity) {
        this.talkActivity = talkActivity;
    }

    // 搜索
    @Override
    public void onClick(View v) {
        Context context = talkActivity.activity;
        String keyword = talkActivity.searchInput.getText().toString();
        Intent intent = new Intent(context, TalkSearchActivity.class);
        intent.putExtra("extra_keyword", keyword);
        context.startActivity(intent);
    }
}
