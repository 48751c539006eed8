/*
 * Routes refresh and load-more on the talk list by activity.pageType: 1 loads by category, 2
 * searches by keyword, and 3 calls loadTalks.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.ui.TalkSearchActivity;

public class TalkSearchRefreshListener implements RefreshRecyclerView.RefreshListener{
    public final TalkSearchActivity activity;
    public TalkSearchRefreshListener(TalkSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // page is bumped before the loader runs and reset to 0 on refresh; true goes with
        // load-more and false with refresh, and any other pageType value loads nothing.
        activity.page++;
        if (activity.pageType==1) activity.loadTalksByCategory(true);
        else if (activity.pageType==2) activity.searchTalksByKeyword(true);
        else if (activity.pageType==3) activity.loadTalks(true);
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        if (activity.pageType==1) activity.loadTalksByCategory(false);
        else if (activity.pageType==2) activity.searchTalksByKeyword(false);
        else if (activity.pageType==3) activity.loadTalks(false);
    }
}
