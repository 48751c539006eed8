package app.picture.model;

import androidx.fragment.app.FragmentActivity;

import com.lib.accessibility.piclib.entity.LocalMediaFolder;

import java.util.List;

/**
 * What the picker loads: the phone's media of one kind (type: 0 all, 1 image, 2 video, 3 audio),
 * read by MediaLoaderCallbacks through the activity's loader with this id.
 */
public class LocalMediaLoader {

    public final FragmentActivity activity;
    public final int type;
    public final int loaderId;

    public LocalMediaLoader(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        this.loaderId = type;
    }

    public interface LocalMediaLoadListener {
        void onAlbumsLoaded(List<LocalMediaFolder> folders);
    }
}
