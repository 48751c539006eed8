package com.lib.accessibility.permissions;

import androidx.fragment.app.FragmentActivity;

import app.common.base.PermissionHelper;
import app.common.base.permission.PermissionCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runtime permissions as an Observable: request(...) emits true once every permission is granted,
 * false when one is refused, then completes.
 */
public class RxPermissions {

    public final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                PermissionHelper.requestPermissions(activity, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onPermissionDenied() {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                }, permissions);
            }
        });
    }
}
