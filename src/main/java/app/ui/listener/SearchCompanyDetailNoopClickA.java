/*
 * Passes WeiboListActivity and the key weibo to the detail activity's openList on click, so these
 * two arguments alone choose the screen that opens and the kind of list.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.WeiboListActivity;

/**
 * 企业详情「微博」栏目：点开该企业的微博列表。
 */
public class SearchCompanyDetailNoopClickA implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailNoopClickA(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(WeiboListActivity.class, "weibo");
    }
}
