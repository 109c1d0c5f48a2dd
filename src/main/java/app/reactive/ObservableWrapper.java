/*
 * A ConnectableObservable base whose wrapSafe turns it into a plain Observable through
 * ObservableRefCount. wrapIfConnectable first swaps an ObservablePublishClassic instance for an
 * ObservablePublishAlt built on its publishSource. Both results pass through
 * RxJavaPlugins.onAssembly, so registered assembly hooks see them.
 */
package app.reactive;

import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservablePublishClassic;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import io.reactivex.functions.Consumer;

public abstract class ObservableWrapper<T> extends ConnectableObservable<T> {

  public abstract void subscribeActual(final Consumer<? super io.reactivex.disposables.Disposable> observer);

  /**
   * Returns this unless it is an ObservablePublishClassic, in which case its publishSource() is wrapped in
   * ObservablePublishAlt.
   */
  private ConnectableObservable<T> wrapIfConnectable() {
    return (this instanceof ObservablePublishClassic)
        ? io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservablePublishAlt<>(((ObservablePublishClassic<T>) this).publishSource()))
        : this;
  }

  /**
   * ObservableRefCount connects upstream when the first observer subscribes and disconnects when
   * the count falls back to zero.
   */
  public Observable<T> wrapSafe() {
    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableRefCount<>(wrapIfConnectable()));
  }
}
