/*
 * Receives the album list from LocalMediaLoader and pushes it into PictureSelectorActivity's
 * folder popup and image grid, treating the first album as the default selection. It then closes
 * the loading dialog that StoragePermissionObserver opened before loading.
 */
package app.picture;

import android.view.View;

import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.lib.accessibility.piclib.adapter.PictureAlbumDirectoryAdapter;
import com.lib.accessibility.piclib.adapter.PictureImageGridAdapter;
import com.lib.accessibility.piclib.entity.LocalMedia;
import com.lib.accessibility.piclib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import app.picture.model.LocalMediaLoader;

public class AlbumLoadCallback implements LocalMediaLoader.LocalMediaLoadListener {

    public final PictureSelectorActivity activity;

    public AlbumLoadCallback(PictureSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAlbumsLoaded(List<LocalMediaFolder> albums) {
        if (albums.size() > 0) {
            activity.folders = albums;
            LocalMediaFolder folder = albums.get(0);
            folder.setChecked(true);
            List<LocalMedia> localImg = folder.getImages();
            // The grid switches to the first album only when that album has at least as many items
            // as the current list. For example, 12 shown and 10 loaded keeps the 12 and leaves the
            // folder popup unchanged.
            if (localImg.size() >= activity.images.size()) {
                activity.images = localImg;
                PictureAlbumDirectoryAdapter folders = activity.folderWindow.adapter;
                folders.mimeType = activity.folderWindow.mimeType;
                folders.folders = albums;
                folders.notifyDataSetChanged();
            }
        }
        // 刷新图片列表数据
        if (activity.adapter != null) {
            // Also reached when no albums came back. A null image list is replaced with an empty
            // one, so the adapter binding and the size check below never see null.
            if (activity.images == null) {
                activity.images = new ArrayList<>();
            }
            PictureImageGridAdapter adapter = activity.adapter;
            adapter.images = activity.images;
            adapter.notifyDataSetChanged();
            // INVISIBLE rather than GONE keeps the empty view's layout space while images are
            // shown.
            activity.emptyView.setVisibility(activity.images.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        }
        // Reached on every path, so the loading dialog closes for both empty and non-empty
        // results.
        activity.dismissLoadingDialog();
    }
}
