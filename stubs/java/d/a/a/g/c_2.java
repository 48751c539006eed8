/*
 * Stand-in for RxGalleryFinal's obfuscated result subscriber d.a.a.g.c_2 (RxGalleryFinal is not
 * served): subclasses handle each gallery result in a(event); an error thrown there is logged.
 */
package d.a.a.g;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class c_2 extends DisposableObserver<Object> {

    public abstract void a(Object event) throws Exception;

    @Override
    public void onNext(Object event) {
        try {
            a(event);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBus", "gallery result failed", e);
    }

    @Override
    public void onComplete() {
    }
}
