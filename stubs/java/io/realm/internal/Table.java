// Stands in for Realm Java's io.realm.internal.Table (a table of the native engine), under the names
// the proxies call. The in-memory stand-in keeps no tables, so nothing implements it.
package io.realm.internal;

import java.util.Date;

public interface Table {
    long NO_MATCH = -1;

    void x(long column, long row, boolean isDefault); // setNull

    void y(long column, long row, String value, boolean isDefault); // setString

    void setString(long column, long row, String value, boolean isDefault);

    void w(long column, long row, long value, boolean isDefault); // setLong

    void t(long column, long row, boolean value, boolean isDefault); // setBoolean

    void u(long column, long row, Date value, boolean isDefault); // setDate

    void v(long column, long row, long targetRow, boolean isDefault); // setLink

    String l(); // getName

    long c(long column, String value); // findFirstString

    long b(long column); // findFirstNull

    Row o(long row); // getUncheckedRow
}
