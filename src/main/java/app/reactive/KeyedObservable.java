package app.reactive;

import io.reactivex.n_2;

public abstract class KeyedObservable<K, T> extends n_2<T> {

  /**
   * Fixed at construction and visible only inside this package.
   */
  final K key;

  protected KeyedObservable(final K key) {
    this.key = key;
  }

}
