/*
 * Stand-in for the RxLifecycle library (not served here): a small working replacement that turns
 * a LifecycleOwner's events into Observables.
 */
package florent37.github.com.rxlifecycle;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

public final class RxLifecycle {

    private final Lifecycle lifecycle;

    private RxLifecycle(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
    }

    public static RxLifecycle with(LifecycleOwner owner) {
        return new RxLifecycle(owner);
    }

    public Observable<Lifecycle.Event> onStart() {
        return on(Lifecycle.Event.ON_START);
    }

    public Observable<Lifecycle.Event> onResume() {
        return on(Lifecycle.Event.ON_RESUME);
    }

    public Observable<Lifecycle.Event> onPause() {
        return on(Lifecycle.Event.ON_PAUSE);
    }

    public Observable<Lifecycle.Event> onDestroy() {
        return on(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Emits each time the owner passes the event, from subscription on (an owner already past it
     * replays it once); completes when the owner is destroyed.
     */
    private Observable<Lifecycle.Event> on(Lifecycle.Event wanted) {
        return Observable.create(emitter -> {
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == wanted) {
                    emitter.onNext(event);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onComplete();
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }
}
