/*
 * Puts the list returned by an API request into the index fragment's recycler view through a new
 * BannerAdapter2. A failed request changes nothing.
 */
package app.listeners;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.fragment.IndexFragment;

import java.util.List;

public class IndexListCallback implements Api.Callback {

    public final IndexFragment fragment;
    public IndexListCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List  list1 = (List) data;
        // BannerAdapter2 is an inner class of IndexFragment, so it must be created through the
        // fragment instance.
        IndexFragment.BannerAdapter2  bannerAdapter2 = fragment.new BannerAdapter2(list1);
        fragment. fetchRecyclerView.setAdapter(bannerAdapter2);
    }

    @Override
    public void onFial(int code, String msg) {

    }

}
