/*
 * Abstract Observable of T that holds one key of type K, fixed at construction.
 */
package app.reactive;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

  final K key;

  protected KeyedObservable(final K key) {
    this.key = key;
  }

}
