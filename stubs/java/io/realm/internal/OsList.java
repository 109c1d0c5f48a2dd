// Stands in for Realm Java's io.realm.internal.OsList (a list column of the native engine), under the
// names the proxies call. The in-memory stand-in keeps no rows, so nothing implements it.
package io.realm.internal;

public interface OsList {
    long H(); // size

    void F(long position, long row); // setRow

    void x(); // removeAll

    void h(long row); // addRow
}
