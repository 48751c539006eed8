/*
 * Answers a swipe-to-refresh gesture on the customer page by asking the fragment to reload its
 * default tags.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solradex.tuoke.ui.fragment.CustomerFragment;

public class CustomerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    public final CustomerFragment fragment;

    public CustomerRefreshListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadDefaultTags();
    }

}
