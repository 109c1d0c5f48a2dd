// Stands in for Realm Java's io.realm.internal.ColumnInfo (column keys of the native engine), under the
// names the proxies call. The in-memory stand-in keeps no columns, so none is ever made.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    /**
     * Always throws; Realm returns the column's key.
     */
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException("no native columns");
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
