package io.realm;

import com.pelmeren.event.data.ArticleAtom;
import com.pelmeren.event.data.ArticleAtomField;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ArticleAtomRealmProxy extends ArticleAtom
    implements RealmObjectProxy {

    /**
     * Column keys for the two ArticleAtom fields. The count passed to super must match the number
     * of keys read here.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArticleAtom");
            this.c = a("contentType", objectSchemaInfo);
            this.d = a("fields", objectSchemaInfo);
        }

        /**
         * Copies every column key. A field added to the constructor must also be copied here.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
        }
    }

    private static final OsObjectSchemaInfo c = g();

    /**
     * The field count 2 given here must agree with a_2 and with the list d.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleAtom", 2, 0);
        builder.b("contentType", RealmFieldType.STRING, false, false, false);
        builder.a("fields", RealmFieldType.OBJECT, "ArticleAtomField");
        return builder.c();
    }

    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("contentType");
        fieldNames.add("fields");
        d = Collections.unmodifiableList(fieldNames);
    }

    private a_2 a;
    private ProxyState<ArticleAtom> b;

    ArticleAtomRealmProxy() {
        b.p();
    }

    /**
     * Runs its setup once. Later calls return early because b is already set.
     */
    @Override
    public void b() {
        if (b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        a = (a_2) context.c();
        b = new ProxyState<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        b.f().b();
        return (java.lang.String) b.g().d0(a.c);
    }

    @Override
    public void realmSet$contentType(String value) {
        // When b.i() is true and b.d() is false, the value is dropped without an error.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.i().x(a.c, row.f(), true);
            } else {
                row.i().y(a.c, row.f(), value, true);
            }
        } else {
            b.f().b();
            if (value == null) {
                b.g().E(a.c);
            } else {
                b.g().g(a.c, value);
            }
        }
    }

    @Override
    public ArticleAtomField realmGet$fields() {
        b.f().b();
        // A null link reads as null rather than as a proxy.
        if (b.g().D(a.d)) {
            return null;
        }
        return b.f().g(ArticleAtomField.class, b.g().Q(a.d), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(ArticleAtomField value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // The link is left unchanged when "fields" is listed in b.e().
            if (b.e().contains("fields")) {
                return;
            }
            // The row key is read through RealmObjectProxy below, so a value that isManaged rejects is first
            // replaced by the result of S.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) b.f()).S(value);
            }

            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.I0(a.d);
            } else {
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

    @Override
    public ProxyState<?> a() {
        return b;
    }

    public static String i() {
        return "ArticleAtom";
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Copies newObject into realm. The copy is cached before the fields link is followed, so
     * reaching newObject again during this copy reuses it instead of recursing.
     */
    public static ArticleAtom c(Realm realm, ArticleAtom newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ArticleAtom) realmObject;
        }

        ArticleAtom realmSource = newObject;

        ArticleAtom realmObjectCopy = realm.l0(ArticleAtom.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ArticleAtom realmTarget = realmObjectCopy;

        realmTarget.realmSet$contentType(realmSource.realmGet$contentType());

        ArticleAtomField fieldsObj = realmSource.realmGet$fields();
        if (fieldsObj == null) {
            realmTarget.realmSet$fields(null);
        } else {
            // An ArticleAtomField already copied during this call is linked again rather than
            // duplicated.
            ArticleAtomField cachedfields = (ArticleAtomField) cache.get(fieldsObj);
            if (cachedfields != null) {
                realmTarget.realmSet$fields(cachedfields);
            } else {
                realmTarget.realmSet$fields(ArticleAtomFieldRealmProxy.d(realm, fieldsObj, update, cache));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already held by a Realm at the same path is returned unchanged. One held by a
     * Realm with a different e is rejected.
     */
    public static ArticleAtom copyOrUpdate(Realm realm, ArticleAtom object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).a().f();
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.v.get();
        // Each source object is copied at most once per cache.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleAtom) realmObject;
        }

        return c(realm, object, update, cache);
    }

    /**
     * Builds a detached copy down to maxDepth links. Example: with maxDepth 0, fields is requested
     * at depth 1, and 1 > 0 makes it null while contentType is still copied.
     */
    public static ArticleAtom createDetachedCopy(ArticleAtom realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleAtom unmanagedObject;

        // The cache records the shallowest depth at which each object was seen.
        if (cachedObject == null) {
            unmanagedObject = new ArticleAtom();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An equal or deeper visit reuses the cached copy. A shallower visit refills it so
            // that fields can go one level further.
            if (currentDepth >= cachedObject.a) {
                return (ArticleAtom) cachedObject.b;
            } else {
                unmanagedObject = (ArticleAtom) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        ArticleAtom unmanagedCopy = unmanagedObject;
        ArticleAtom realmSource = realmObject;

        unmanagedCopy.realmSet$contentType(realmSource.realmGet$contentType());

        unmanagedCopy.realmSet$fields(ArticleAtomFieldRealmProxy.f(realmSource.realmGet$fields(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The getters read the row, so an invalid object is reported before any of them run.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleAtom = proxy[");
        stringBuilder.append("{contentType:");
        stringBuilder.append(realmGet$contentType() != null ? realmGet$contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        // Only the linked type name is printed, not the nested object.
        stringBuilder.append(realmGet$fields() != null ? "ArticleAtomField" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the Realm path, table name and row key, matching equals. Keys differing only
     * above bit 31 can share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().i().l();
        long rowIndex = b.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same path, table and row key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArticleAtomRealmProxy aArticleAtom = (ArticleAtomRealmProxy)o;

        String path = b.f().getPath();
        String otherPath = aArticleAtom.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = b.g().i().l();
        String otherTableName = aArticleAtom.b.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().f() != aArticleAtom.b.g().f()) return false;

        return true;
    }
}
