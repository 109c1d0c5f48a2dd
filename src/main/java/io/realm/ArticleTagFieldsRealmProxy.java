package io.realm;

import com.pelmeren.event.data.ArticleTagFields;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ArticleTagFieldsRealmProxy extends ArticleTagFields
    implements RealmObjectProxy {

    /**
     * Column keys for the two persisted fields, looked up by name in the "ArticleTagFields"
     * schema. super(2) matches that column count.
     */
    static final class a_2 extends ColumnInfo {
        long c; // column of tagName
        long d; // column of tagGroup

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArticleTagFields");
            this.c = a("tagName", objectSchemaInfo);
            this.d = a("tagGroup", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Copies every column key from src to dst. A field added to this class needs a line
            // here too, or dst keeps its old key for it.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
        }
    }

    private static final OsObjectSchemaInfo c = g();
    // column indices, set in b()
    private a_2 a;
    // state of this managed object, set in b()
    private ProxyState<ArticleTagFields> b;
    /**
     * Field names in the same order as the schema built in g(). The list is read-only after this
     * block.
     */
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("tagName");
        fieldNames.add("tagGroup");
        d = Collections.unmodifiableList(fieldNames);
    }

    ArticleTagFieldsRealmProxy() {
        b.p();
    }

    /**
     * Runs at most once per proxy because the guard is on b. a is assigned before b, so whenever b
     * is non-null, a is already set.
     */
    @Override
    public void b() {
        if (b != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        a = (a_2) context.c();
        b = new ProxyState<ArticleTagFields>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagName() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.c);
    }

    @Override
    public void realmSet$tagName(String value) {
        // In this branch the value is dropped without an error when b.d() is false.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = this.b.g();
            // null and non-null values go through separate calls. The String cast does not change
            // the value.
            if (value == null) {
                row.i().x(a.c, row.f(), true);
            } else {
                row.i().y(a.c, row.f(), (String) value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.c);
            } else {
                b.g().g(a.c, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagGroup() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.d);
    }

    @Override
    public void realmSet$tagGroup(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = this.b.g();
            if (value == null) {
                row.i().x(a.d, row.f(), true);
            } else {
                row.i().y(a.d, row.f(), (String) value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.d);
            } else {
                b.g().g(a.d, (String) value);
            }
        }
    }

    /**
     * The count 2 given to the builder matches the two fields added below.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleTagFields", 2, 0);
        builder.b("tagName", RealmFieldType.STRING, false, false, false);
        builder.b("tagGroup", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    // Creates the column indices for this class from the schema.
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Expected schema of this class.
    public static OsObjectSchemaInfo h() {
        return c;
    }

    // Simple class name of the model.
    public static String i() {
        return "ArticleTagFields";
    }

    // Copies an object into the given Realm.
    public static ArticleTagFields c(Realm realm, ArticleTagFields newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cache hit returns the copy already made for this object earlier in the same pass.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ArticleTagFields) realmObjectProxy;
        }

        ArticleTagFields realmObject;
        realmObject = realm.l0(ArticleTagFields.class, false, Collections.emptyList());
        // The new object is cached before its fields are copied, so a link back to newObject in
        // the same pass resolves to this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$tagName(newObject.realmGet$tagName());
        realmObject.realmSet$tagGroup(newObject.realmGet$tagGroup());

        return realmObject;
    }

    // Returns the object itself if it is already managed by the given Realm, else a copy in it.
    public static ArticleTagFields d(Realm realm, ArticleTagFields object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmProxy.a();
            if (proxyState.f() != null) {
                BaseRealm realm$object = proxyState.f();
                // An object from a Realm whose e differs from the target's is rejected with
                // IllegalArgumentException.
                if (realm$object.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in a Realm at the same path is returned unchanged, with no
                // copy made.
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.v.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ArticleTagFields) realmObjectProxy;
        } else {
            return c(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static ArticleTagFields f(ArticleTagFields realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input, or a depth past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ArticleTagFields unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ArticleTagFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a smaller depth is reused. On a shallower visit the
            // same instance is refilled and its recorded depth is lowered.
            if (currentDepth >= cachedObject.a) {
                return (ArticleTagFields) cachedObject.b;
            } else {
                unmanagedObject = (ArticleTagFields) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$tagName(realmObject.realmGet$tagName());
        unmanagedObject.realmSet$tagGroup(realmObject.realmGet$tagGroup());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints fixed text without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleTagFields = proxy[");
        stringBuilder.append("{tagName:");
        stringBuilder.append(realmGet$tagName() != null ? realmGet$tagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagGroup:");
        stringBuilder.append(realmGet$tagGroup() != null ? realmGet$tagGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, the same values equals compares. A null
        // name counts as 0.
        String realmName = b.f().getPath();
        String tableName = b.g().i().l();
        long index = b.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR of its two halves. For example, index 5 gives 5,
        // and index 4294967297 gives 0.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the same proxy class can match, so an unmanaged model instance never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleTagFieldsRealmProxy aArticleTagFields = (ArticleTagFieldsRealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aArticleTagFields.b.f().getPath();
        // Two null paths count as equal, and so do two null table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.g().i().l();
        String otherTableName = aArticleTagFields.b.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().f() != aArticleTagFields.b.g().f()) return false;

        return true;
    }
}
