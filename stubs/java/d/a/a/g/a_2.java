/*
 * Stand-in for RxGalleryFinal's obfuscated event bus d.a.a.g.a_2 (RxGalleryFinal is not served),
 * over an RxJava subject: b() is the bus, c(type).a(subscriber) subscribes to one result type,
 * a(disposable) keeps a subscription until the gallery session ends (MediaActivity closes).
 */
package d.a.a.g;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /** The results of one type on the bus. */
    public static class Events<T> {
        private final Observable<T> source;

        Events(Observable<T> source) {
            this.source = source;
        }

        public c_2 a(c_2 subscriber) {
            return source.subscribeWith(subscriber);
        }
    }

    public static a_2 b() {
        return INSTANCE;
    }

    public <T> Events<T> c(Class<T> type) {
        return new Events<>(bus.ofType(type));
    }

    public void a(Disposable subscription) {
        subscriptions.add(subscription);
    }

    /** Sends a gallery result to its subscribers. */
    public void post(Object event) {
        bus.onNext(event);
    }

    /** Ends the session's subscriptions, so a later gallery result reaches only later subscribers. */
    public void clear() {
        subscriptions.clear();
    }
}
