/*
 * Launches the place detail screen directly with a place that holds two photo URLs from the test
 * server, then taps the first visible banner image. The photo viewer must then have two pages and
 * a photo view that receives its image once it is fetched.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.api.GaodeDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-screen photo viewer, opened from a place's photo banner. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBigShowTest extends ScreenSupport {

    @Test
    public void bannerPhotoOpensZoomableFullScreenPages() {
        GaodeDO place = new GaodeDO();
        place.name = "湖滨老友咖啡馆";
        // urls is one string with the addresses separated by semicolons, two of them here.
        place.urls = server.baseUrl() + "/mapphoto/cafe_1.png;" + server.baseUrl() + "/mapphoto/cafe_2.png";
        MapSearchDetailActivity detail = launch(MapSearchDetailActivity.class,
                new Intent(app(), MapSearchDetailActivity.class).putExtra("extra_gaode", place));
        firstImage(detail.banner).performClick();

        PhotoBigShowActivity viewer = follow(PhotoBigShowActivity.class);
        assertEquals(2, viewer.pagerAdapter.getCount());
        PhotoView photo = viewer.viewPager.findViewById(R.id.photoView);
        assertTrue(photo.t);
        // The drawable is set only after the image has been fetched from the server, hence the
        // wait.
        waitUntil(() -> photo.getDrawable() != null);
    }

    /**
     * Depth-first search in child order that returns the first visible ImageView, or null when
     * there is none. Visibility is checked only on the ImageView itself, not on its parents.
     */
    static ImageView firstImage(View view) {
        if (view instanceof ImageView && view.getVisibility() == View.VISIBLE) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
