package app.reactive;

import bc.g2_2;
import bc.h2_2;
import bc.o2_2;

import io.reactivex.n_2;

import sb.f_2;

/**
 * Subclasses implement subscribeActual; wrapSafe below is the entry point that adds the wrapping.
 */
public abstract class ObservableWrapper<T> extends n_2<T> {

  public abstract void subscribeActual(final f_2<? super qb.b_2> observer);

  /**
   * Returns this unless it is an h2_2, in which case the result of its c() is wrapped in g2_2.
   */
  private ObservableWrapper<T> wrapIfConnectable() {
    return (this instanceof h2_2)
        ? kc.a_2.k(new g2_2<>(((h2_2<T>) this).c()))
        : this;
  }

  public n_2<T> wrapSafe() {
    return kc.a_2.o(new o2_2<>(wrapIfConnectable()));
  }
}
