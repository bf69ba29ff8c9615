/*
 * Base presenter that holds its view through a WeakReference and keeps Rx subscriptions in one
 * CompositeDisposable. bind must run first: it drops any earlier binding, stores the view, then
 * follows the owner's lifecycle so that destroy unbinds and start calls the subclass's start.
 * compose runs a Single's work on the io scheduler, delivers results on the Android main thread,
 * and registers the subscription so that unbind disposes it.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.CallSuper;

import florent37.github.com.rxlifecycle.RxLifecycle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public abstract class AbstractPresenter<V extends AbstractPresenter.View> {
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private WeakReference<V> viewReference;

  public void call(Disposable disposable) {
    compositeDisposable.add(disposable);
  }

  /**
   * Throws a NullPointerException if bind was never called, and returns null once the view is
   * collected or unbound.
   */
  protected V getView() {
    return viewReference.get();
  }

  public void onView(ViewCallback<V> viewCallback) {
    if (viewCallback != null && getView() != null) {
      viewCallback.onView(getView());
    }
  }

  @CallSuper
  public void bind(LifecycleOwner owner, V view) {
    unbind();
    viewReference = new WeakReference<>(view);

    RxLifecycle.with(owner).onDestroy()
        .doOnSubscribe(this::call)
        .subscribe(lifecycleEvent -> unbind());

    RxLifecycle.with(owner).onStart().distinct()
        .doOnSubscribe(this::call)
        .subscribe(lifecycleEvent -> start());
  }

  protected abstract void start();

  @CallSuper
  protected void unbind() {
    // clear disposes the subscriptions but leaves the container usable for the next bind.
    compositeDisposable.clear();
    if (viewReference != null) {
      viewReference.clear();
    }
  }

  public <R> SingleTransformer<? super R, ? extends R> compose() {
    return new SingleTransformer<R, R>() {
      @Override
      public SingleSource<R> apply(@io.reactivex.annotations.NonNull Single<R> upstream) {
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(AbstractPresenter.this::call);
      }
    };
  }

  public interface View {

  }

  public interface ViewCallback<V> {
    void onView(V view);
  }
}
