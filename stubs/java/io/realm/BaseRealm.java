// Stands in for Realm Java's io.realm.BaseRealm, under the names the proxies use (minified ones and
// real ones). Its members serve managed objects, which the in-memory stand-in never makes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();
    public static final ThreadLocal<RealmObjectContext> v = objectContext;

    public final long threadId = Thread.currentThread().getId();
    public final long e = threadId;

    public String getPath() {
        throw new UnsupportedOperationException("no managed objects");
    }

    // checkIfValid
    public void b() {
        throw new UnsupportedOperationException("no managed objects");
    }

    // get
    public <E extends RealmModel> E g(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("no managed objects");
    }

    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return g(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    public interface RealmObjectContext {
        ColumnInfo c(); // getColumnInfo

        BaseRealm e(); // getRealm

        Row f(); // getRow

        boolean b(); // getAcceptDefaultValue

        List<String> d(); // getExcludeFields

        void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields); // set

        void a(); // clear
    }
}
