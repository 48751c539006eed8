/*
 * Opens the full-size photo viewer when a banner image on MapSearchDetailActivity is tapped. It
 * passes the viewer the image list captured at construction and the tapped index.
 */
package app.ui.listener;

import com.solradex.tuoke.ui.MapSearchDetailActivity;
import com.solradex.tuoke.ui.PhotoBigShowActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public final class MapPhotoBannerListener implements OnBannerListener {
    public final MapSearchDetailActivity activity;
    public final ArrayList images;

    public MapPhotoBannerListener(MapSearchDetailActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void OnBannerClick(Object urls, int index) {
        MapSearchDetailActivity activity = this.activity;
        ArrayList images = this.images;

        // The banner's urls argument is not used; the list given to the constructor goes to the
        // viewer instead.
        PhotoBigShowActivity.startWithList(activity.self, images, index);
    }
}
