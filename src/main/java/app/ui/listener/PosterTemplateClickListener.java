/*
 * Handles a tap on one poster template in ManageCenterActivity's PosterAdapter. The position fixed
 * at construction chooses which drawable the activity's posterImage shows. The adapter's selection
 * flags are then set so that only that item is marked, and the list is redrawn.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.ManageCenterActivity;

public class PosterTemplateClickListener implements View.OnClickListener {
    public final ManageCenterActivity.PosterAdapter adapter;
    public final int position;

    public PosterTemplateClickListener(ManageCenterActivity.PosterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions 0 to 5 map to img_haibao1 through img_haibao6. Any other position leaves the
        // image unchanged but still updates the selection flags.
        switch (position) {
            case 0:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao1);
                break;
            case 1:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao2);
                break;
            case 2:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao3);
                break;
            case 3:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao4);
                break;
            case 4:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao5);
                break;
            case 5:
                adapter.activity.posterImage.setImageResource(R.drawable.img_haibao6);
                break;
        }
        for (int i = 0; i < adapter.posters.size(); i++) {
            adapter.posters.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
