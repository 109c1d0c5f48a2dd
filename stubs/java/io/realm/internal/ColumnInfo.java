// Stands in for Realm Java's io.realm.internal.ColumnInfo (column keys of the native engine), under the
// names the proxies call. The in-memory stand-in keeps no columns, so none is ever made.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
    }

    // addColumnDetails
    protected final long a(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException("no native columns");
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(columnName, objectSchemaInfo);
    }

    // copy; each proxy overrides one of the two names.
    protected void b(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        b(src, dst);
    }
}
