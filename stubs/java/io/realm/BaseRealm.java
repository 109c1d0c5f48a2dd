// Stands in for Realm Java's io.realm.BaseRealm, under the names the proxies use. Its members serve
// managed objects, which the in-memory stand-in never makes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    public final long threadId = Thread.currentThread().getId();

    /**
     * Always throws here; in Realm Java getPath returns the path of the Realm file.
     */
    public String getPath() {
        throw new UnsupportedOperationException("no managed objects");
    }

    public void checkIfValid() {
        throw new UnsupportedOperationException("no managed objects");
    }

    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public interface RealmObjectContext {
        ColumnInfo getColumnInfo();

        BaseRealm getRealm();

        Row getRow();

        boolean getAcceptDefaultValue();

        List<String> getExcludeFields();

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

        void clear();
    }
}
