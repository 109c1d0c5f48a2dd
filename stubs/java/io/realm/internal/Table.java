// Stands in for Realm Java's io.realm.internal.Table (a table of the native engine), under the names
// the proxies call. The in-memory stand-in keeps no tables, so nothing implements it.
package io.realm.internal;

import java.util.Date;

public interface Table {
    long NO_MATCH = -1;

    void setNull(long column, long row, boolean isDefault);

    void setString(long column, long row, String value, boolean isDefault);

    void setLong(long column, long row, long value, boolean isDefault);

    void setBoolean(long column, long row, boolean value, boolean isDefault);

    void setDate(long column, long row, Date value, boolean isDefault);

    void setLink(long column, long row, long targetRow, boolean isDefault);

    String getName();

    long findFirstString(long column, String value);

    long findFirstNull(long column);

    Row getUncheckedRow(long row);
}
