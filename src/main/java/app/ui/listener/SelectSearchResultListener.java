/*
 * Passes a selection from the search-select screen to WxPlugManager's callback when a plug
 * activity is registered, then clears SelectSearchActivity's static listener. The constructor
 * argument is not kept.
 */
package app.ui.listener;

import app.assist.core.manager.WxPlugManager;
import com.solradex.tuoke.ui.WxPlugCallback;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import java.util.List;

public class SelectSearchResultListener implements SelectSearchActivity.SelectSearchState {
    public SelectSearchResultListener(WxPlugCallback callback) {
    }

    @Override
    public void onSelected(List<String> list) {
        WxPlugManager manager = WxPlugManager.getInstance();
        if (manager.plugActivity != null) {
            manager.callback.onSelected(list);
        }
        // The static listener is cleared in both branches, so a result that arrives with no plug
        // activity is dropped, and this listener handles one result only.
        SelectSearchActivity.selectListener = null;
    }
}
