package io.realm;

import com.pelmeren.event.data.ArticleTag;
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

public class ArticleTagRealmProxy extends ArticleTag
    implements RealmObjectProxy {

    /**
     * Column keys for "id" and the "fields" link, looked up by name in the "ArticleTag" schema.
     * super(2) matches that column count.
     */
    static final class a_2 extends ColumnInfo {
        long c; // column of id
        long d; // column of fields

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArticleTag");
            this.c = a("id", objectSchemaInfo);
            this.d = a("fields", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Every column key must be copied here. A column left out would keep dst's old key.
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
    private ProxyState<ArticleTag> b;
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("id");
        fieldNames.add("fields");
        d = Collections.unmodifiableList(fieldNames);
    }

    ArticleTagRealmProxy() {
        b.p();
    }

    /**
     * Runs at most once per proxy because the guard is on b. a is set before b, so a non-null b
     * implies a is set.
     */
    @Override
    public void b() {
        if (b != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        a = (a_2) context.c();
        b = new ProxyState<ArticleTag>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.c);
    }

    @Override
    public void realmSet$id(String value) {
        // In this branch the value is dropped silently when b.d() is false.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = this.b.g();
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
    public ArticleTagFields realmGet$fields() {
        b.f().b();
        if (b.g().D(a.d)) {
            return null;
        }
        return (ArticleTagFields) b.f().g(ArticleTagFields.class, b.g().Q(a.d), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(ArticleTagFields value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // When "fields" is among the names in b.e(), the assignment is ignored.
            if (b.e().contains("fields")) {
                return;
            }
            // An unmanaged value is first passed to S on this object's Realm, and the link is set
            // to the object S returns.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) b.f()).S(value);
            }

            Row row = this.b.g();
            // A null value clears the link through I0 in both branches.
            if (value == null) {
                row.I0(a.d);
            } else {
                // b.c(value) runs before the row index of value is read.
                b.c(value);
                row.i().v(a.d, row.f(), ((RealmObjectProxy) value).a().g().f(), true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().I0(a.d);
            } else {
                b.c(value);
                b.g().f0(a.d, ((RealmObjectProxy) value).a().g().f());
            }
        }
    }

    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleTag", 2, 0);
        builder.b("id", RealmFieldType.STRING, false, false, false);
        // "fields" is an object link to the ArticleTagFields class, unlike the plain string column
        // "id".
        builder.a("fields", RealmFieldType.OBJECT, "ArticleTagFields");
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
        return "ArticleTag";
    }

    // Copies an object and its linked fields into the given Realm.
    public static ArticleTag c(Realm realm, ArticleTag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ArticleTag) realmObjectProxy;
        }

        ArticleTag realmObject;
        realmObject = realm.l0(ArticleTag.class, false, Collections.emptyList());
        // Caching before the link is copied means a cycle back to newObject ends at this copy
        // instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$id(newObject.realmGet$id());

        ArticleTagFields fieldsObj = newObject.realmGet$fields();
        // A null link stays null. A linked object already copied in this pass is reused, so shared
        // links point to one copy.
        if (fieldsObj == null) {
            realmObject.realmSet$fields(null);
        } else {
            ArticleTagFields cachefields = (ArticleTagFields) cache.get(fieldsObj);
            if (cachefields != null) {
                realmObject.realmSet$fields(cachefields);
            } else {
                // Otherwise the linked object goes through ArticleTagFieldsRealmProxy.d, which
                // returns it unchanged if it already lives in a Realm at this path.
                realmObject.realmSet$fields(ArticleTagFieldsRealmProxy.d(realm, fieldsObj, update, cache));
            }
        }

        return realmObject;
    }

    // Returns the object itself if it is already managed by the given Realm, else a copy in it.
    public static ArticleTag copyOrUpdate(Realm realm, ArticleTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmProxy.a();
            if (proxyState.f() != null) {
                BaseRealm realm$object = proxyState.f();
                // An object from a Realm whose e differs from the target's raises
                // IllegalArgumentException rather than being copied.
                if (realm$object.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.v.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ArticleTag) realmObjectProxy;
        } else {
            return c(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static ArticleTag createDetachedCopy(ArticleTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // null input, or currentDepth above maxDepth, gives null. That is how the link below is
        // cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ArticleTag unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ArticleTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example with maxDepth 1: a tag first reached at depth 1 gets fields set to null.
            // Reached again at depth 0, the same instance is refilled and fields is copied at
            // depth 1.
            if (currentDepth >= cachedObject.a) {
                return (ArticleTag) cachedObject.b;
            } else {
                unmanagedObject = (ArticleTag) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // The link is copied one level deeper, so with maxDepth 0 the copy has its id but fields
        // is null.
        unmanagedObject.realmSet$fields(ArticleTagFieldsRealmProxy.f(realmObject.realmGet$fields(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleTag = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        // Prints only the linked type name, not its content, so printing never walks the link.
        stringBuilder.append(realmGet$fields() != null ? "ArticleTagFields" : "null");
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
        String realmName = b.f().getPath();
        String tableName = b.g().i().l();
        long index = b.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR of the high and low halves keeps both halves of the index in the hash. For
        // example, 4294967297 folds to 0.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged ArticleTag never equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleTagRealmProxy aArticleTag = (ArticleTagRealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aArticleTag.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.g().i().l();
        String otherTableName = aArticleTag.b.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().f() != aArticleTag.b.g().f()) return false;

        return true;
    }
}
