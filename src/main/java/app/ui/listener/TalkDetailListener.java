package app.ui.listener;

import com.solradex.tuoke.ui.TalkDetailActivity;
import com.solradex.tuoke.ui.widget.ViewPagerLayoutManager;

/**
 * Page listener of the talk detail pager: keeps the activity's position on the talk shown.
 */
public class TalkDetailListener implements ViewPagerLayoutManager.OnViewPagerListener {
    public final TalkDetailActivity activity;

    public TalkDetailListener(TalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }
}
