/*
 * Acts on the camera permission result. When granted it starts capture for the activity's
 * chooseMode, and for audio it chains a second RxPermissions request handled by
 * AudioRecordPermissionObserver. When denied it shows a toast and, in camera mode, closes the
 * activity.
 */
package app.picture;

import android.Manifest;

import com.lib.accessibility.piclib.PictureSelectorActivity;
import com.solradex.tuoke.R;

import app.res.ids.AddFriendHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CameraPermissionObserver implements Observer {

    public final PictureSelectorActivity activity;

    public CameraPermissionObserver(PictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        if ((Boolean) o) {
            // isFastDoubleClick is evaluated first on every grant. In camera mode its result is
            // ignored so capture still starts; otherwise a quick repeat tap is dropped.
            if (!AddFriendHelper.isFastDoubleClick() || activity.isCameraMode) {
                // Mode 0 shows the popup, or the image camera if there is no popup. Mode 1 opens
                // the image camera, 2 the video camera and 3 audio recording. Any other value does
                // nothing.
                switch (activity.chooseMode) {
                case 0:
                    if (activity.cameraPopup != null) {
                        // A popup that is already showing is dismissed first, because
                        // PopupWindow.showAsDropDown returns without effect while the window is
                        // showing.
                        if (activity.cameraPopup.isShowing()) {
                            activity.cameraPopup.dismiss();
                        }
                        activity.cameraPopup.showAsDropDown(activity.titleView);
                    } else {
                        activity.startImageCamera();
                    }
                    break;
                case 1:
                    activity.startImageCamera();
                    break;
                case 2:
                    activity.startVideoCamera();
                    break;
                case 3:
                    // Audio capture also needs microphone access, so it waits for this second
                    // grant.
                    activity.rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                      .subscribe(new AudioRecordPermissionObserver(activity));
                    break;
                }
            }
        } else {
            activity.showToast(activity.getString(R.string.picture_camera));
            if (activity.isCameraMode) {
                activity.closeActivity();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
