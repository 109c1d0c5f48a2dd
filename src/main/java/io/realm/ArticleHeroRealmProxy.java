package io.realm;

import com.pelmeren.event.data.ArticleHero;
import com.pelmeren.event.data.AtomImage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Managed proxy for ArticleHero. Accessors read and write only through proxyState and columnInfo,
 * and both stay null until b() has run.
 */
public class ArticleHeroRealmProxy extends ArticleHero implements RealmObjectProxy {

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo always returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    static final class ArticleHeroColumnInfo extends ColumnInfo {

        long contentTypeIndex;
        long fieldsIndex;

        ArticleHeroColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 must equal the number of addColumnDetails calls below. A new column also needs a
            // line in copy, FIELD_NAMES and the schema builder.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArticleHero");
            this.contentTypeIndex = addColumnDetails("contentType", objectSchemaInfo);
            this.fieldsIndex = addColumnDetails("fields", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleHeroColumnInfo src = (ArticleHeroColumnInfo) rawSrc;
            final ArticleHeroColumnInfo dst = (ArticleHeroColumnInfo) rawDst;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.fieldsIndex = src.fieldsIndex;
        }
    }

    private ArticleHeroColumnInfo columnInfo;
    private ProxyState<ArticleHero> proxyState;

    @SuppressWarnings("unused")
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("contentType");
        fieldNames.add("fields");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ArticleHeroRealmProxy() {
        proxyState.p();
    }

    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.v.get();
        columnInfo = (ArticleHeroColumnInfo) realmThreadState.c();
        proxyState = new ProxyState<ArticleHero>(this);
        proxyState.r(realmThreadState.e());
        proxyState.s(realmThreadState.f());
        proxyState.o(realmThreadState.b());
        proxyState.q(realmThreadState.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        proxyState.f().b();
        return (java.lang.String) proxyState.g().d0(columnInfo.contentTypeIndex);
    }

    @Override
    public void realmSet$contentType(String value) {
        // Under i() the write is dropped unless d() holds, and it then goes straight to the table
        // through row.i(). Otherwise f().b() runs first, and null clears the column through E.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.i().x(columnInfo.contentTypeIndex, row.f(), true);
            } else {
                row.i().y(columnInfo.contentTypeIndex, row.f(), value, true);
            }
        } else {
            proxyState.f().b();
            if (value == null) {
                proxyState.g().E(columnInfo.contentTypeIndex);
            } else {
                proxyState.g().g(columnInfo.contentTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public AtomImage realmGet$fields() {
        proxyState.f().b();
        // When D() reports the link column, null is returned and no AtomImage proxy is built.
        if (proxyState.g().D(columnInfo.fieldsIndex)) {
            return null;
        }
        return proxyState.f().g(
                AtomImage.class,
                proxyState.g().Q(columnInfo.fieldsIndex),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(AtomImage value) {
        // Under i() the write is skipped when d() is false or "fields" is listed in e(). An
        // unmanaged value is first replaced by realm.S(value), because only a RealmObjectProxy can
        // be linked below.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("fields")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.f()).S(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.I0(columnInfo.fieldsIndex);
            } else {
                proxyState.c(value);
                row.i().v(columnInfo.fieldsIndex, row.f(), ((RealmObjectProxy) value).a().g().f(), true);
            }
        } else {
            // Nothing converts the value on this path, so a value that is not a RealmObjectProxy
            // fails the cast with ClassCastException.
            proxyState.f().b();
            if (value == null) {
                proxyState.g().I0(columnInfo.fieldsIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().f0(columnInfo.fieldsIndex, ((RealmObjectProxy) value).a().g().f());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 2 matches the two properties added below. contentType has all three flags false, and its
        // setter accepts null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleHero", 2, 0);
        builder.b("contentType", RealmFieldType.STRING, false, false, false);
        builder.a("fields", RealmFieldType.OBJECT, "AtomImage");
        return builder.c();
    }

    @SuppressWarnings("ConstantConditions")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static ArticleHeroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleHeroColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "ArticleHero";
    }

    public static ArticleHero copy(Realm realm, ArticleHero newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            //noinspection unchecked
            return (ArticleHero) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ArticleHero realmObject = realm.l0(ArticleHero.class, false, Collections.<String>emptyList());
        // The row is cached before the link is copied, so a later lookup of newObject in the same
        // cache returns this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Finish the copy by syncing the field values.
        realmObject.realmSet$contentType(newObject.realmGet$contentType());

        AtomImage fieldsObj = newObject.realmGet$fields();
        if (fieldsObj == null) {
            realmObject.realmSet$fields(null);
        } else {
            // A link target already copied in this pass is reused. Otherwise it is copied or
            // updated with the caller's update flag.
            AtomImage cachefields = (AtomImage) cache.get(fieldsObj);
            if (cachefields != null) {
                realmObject.realmSet$fields(cachefields);
            } else {
                realmObject.realmSet$fields(AtomImageRealmProxy.copyOrUpdate(realm, fieldsObj, update, cache));
            }
        }

        return realmObject;
    }

    public static ArticleHero copyOrUpdate(Realm realm, ArticleHero object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already in a Realm with the same path is returned unchanged. One whose Realm
        // has a different e is rejected. No lookup key exists, so anything else not in cache gets
        // a new row from copy whatever update is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).a().f();
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.v.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleHero) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static ArticleHero createDetachedCopy(ArticleHero realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input. Example with maxDepth 2: an object first
        // met at depth 2 had its link cut off. Meeting it again at depth 1 refills the same
        // instance, so the link is copied at depth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        ArticleHero standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new ArticleHero();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleHero)cachedObject.object;
            }
            standaloneObject = (ArticleHero) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        standaloneObject.realmSet$contentType(realmObject.realmGet$contentType());

        // Deep copy of fields
        standaloneObject.realmSet$fields(AtomImageRealmProxy.createDetachedCopy(realmObject.realmGet$fields(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The link prints only as "AtomImage" or "null", so printing never walks into the linked
        // object.
        StringBuilder stringBuilder = new StringBuilder("ArticleHero = proxy[");
        stringBuilder.append("{contentType:");
        stringBuilder.append(realmGet$contentType() != null ? realmGet$contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append(realmGet$fields() != null ? "AtomImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares: Realm path, table name and row index. The
        // index is folded to 32 bits: 5 stays 5, while 2^32+1 gives (2^32+1) ^ 1 = 2^32, which
        // casts to 0.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().l();
        long rowIndex = proxyState.g().f();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used, so only another ArticleHeroRealmProxy can compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        ArticleHeroRealmProxy aArticleHero = (ArticleHeroRealmProxy)o;
        String path = proxyState.f().getPath();
        String otherPath = aArticleHero.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.g().i().l();
        String otherTableName = aArticleHero.proxyState.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.g().f() == aArticleHero.proxyState.g().f();
    }
}
