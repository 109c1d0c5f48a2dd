// Stands in for Realm Java's io.realm.internal.Row (a row of the native engine), under the names the
// proxies call. The in-memory stand-in keeps no rows, so nothing implements it.
package io.realm.internal;

import java.util.Date;

public interface Row {
    String getString(long column);

    long getLong(long column);

    boolean getBoolean(long column);

    Date getDate(long column);

    boolean isNullLink(long column);

    long getLink(long column);

    OsList getModelList(long column);

    void setString(long column, String value);

    void setNull(long column);

    void setLong(long column, long value);

    void setBoolean(long column, boolean value);

    void setDate(long column, Date value);

    void setLink(long column, long targetRow);

    void nullifyLink(long column);

    Table getTable();

    long getIndex();
}
