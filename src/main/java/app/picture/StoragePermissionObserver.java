/*
 * Starts loading local albums once storage permission is granted. The loading dialog shows first,
 * then a LoaderManager loader wrapped in MediaLoaderCallbacks feeds AlbumLoadCallback, which
 * closes the dialog. On denial a toast appears and the dialog closes at once.
 */
package app.picture;

import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.solradex.tuoke.R;

import app.picture.model.LocalMediaLoader;
import app.picture.model.MediaLoaderCallbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoragePermissionObserver implements Observer {

    public final PictureSelectorActivity activity;

    public StoragePermissionObserver(PictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        activity.showLoadingDialog();
        if ((Boolean) o) {
            // 加载本地相册
            LocalMediaLoader loader = activity.mediaLoader;
            AlbumLoadCallback callback = new AlbumLoadCallback(activity);
            // initLoader reuses an existing loader with the same loaderId instead of creating a
            // new one, so repeated grants do not start duplicate queries.
            loader.activity.getSupportLoaderManager().initLoader(loader.loaderId, null, new MediaLoaderCallbacks(loader, callback));

        } else {
            activity.showToast(activity.getString(R.string.picture_jurisdiction));
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
