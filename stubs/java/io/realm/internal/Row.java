// Stands in for Realm Java's io.realm.internal.Row (a row of the native engine), under the names the
// proxies call. The in-memory stand-in keeps no rows, so nothing implements it.
package io.realm.internal;

import java.util.Date;

public interface Row {
    String d0(long column); // getString

    long Y(long column); // getLong

    boolean L(long column); // getBoolean

    Date l0(long column); // getDate

    boolean D(long column); // isNullLink

    long Q(long column); // getLink

    OsList h0(long column); // getModelList

    void g(long column, String value); // setString

    void setString(long column, String value);

    void E(long column); // setNull

    void i0(long column, long value); // setLong

    void H(long column, boolean value); // setBoolean

    void y0(long column, Date value); // setDate

    void f0(long column, long targetRow); // setLink

    void I0(long column); // nullifyLink

    Table i(); // getTable

    long f(); // getIndex
}
