// Stands in for Realm Java's io.realm.internal.OsList (a list column of the native engine), under the
// names the proxies call. The in-memory stand-in keeps no rows, so nothing implements it.
package io.realm.internal;

public interface OsList {
    long size();

    void setRow(long position, long row);

    void removeAll();

    void addRow(long row);
}
