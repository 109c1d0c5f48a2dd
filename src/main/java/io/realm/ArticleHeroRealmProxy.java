/*
 * Maps the ArticleHero model onto one row of a Realm table, which holds a nullable string column
 * and one link to an AtomImage row. The static schema builders describe the expected table, and
 * createColumnInfo resolves the column indices. realm$injectObjectContext binds each proxy to its
 * row, Realm and column info, taken from the thread's object context. Getters and setters then
 * read and write that row directly, checking the Realm first. copyOrUpdate and copy move an
 * unmanaged object into a Realm, recursing into AtomImageRealmProxy through a shared cache, and
 * createDetachedCopy goes the other way up to a depth limit.
 */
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
 * and both stay null until realm$injectObjectContext() has run.
 */
public class ArticleHeroRealmProxy extends ArticleHero implements RealmObjectProxy {

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the table column index for each persisted field, and the accessors address columns by
     * these longs rather than by field name.
     */
    static final class ArticleHeroColumnInfo extends ColumnInfo {

        long contentTypeIndex;
        long fieldsIndex;

        ArticleHeroColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns registered below, so adding a field means raising
            // this count and adding an addColumnDetails call.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleHero");
            this.contentTypeIndex = addColumnDetails("contentType", objectSchemaInfo);
            this.fieldsIndex = addColumnDetails("fields", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments must be ArticleHeroColumnInfo or the
         * casts throw ClassCastException, and any column added to the class needs a matching line
         * here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleHeroColumnInfo src = (ArticleHeroColumnInfo) rawSrc;
            final ArticleHeroColumnInfo dst = (ArticleHeroColumnInfo) rawDst;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.fieldsIndex = src.fieldsIndex;
        }
    }

    /**
     * Set once per proxy and shared by every accessor, equals and hashCode.
     */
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

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs. After setConstructionFinished, the setters stop taking their
     * under-construction branch.
     */
    ArticleHeroRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy at most once, because a second call returns early and keeps the first row
     * and column info. Everything is copied from BaseRealm.objectContext, so the caller must set
     * that context first, as ArticleListRealmProxy.copyOrUpdate does with set(...) before it calls
     * new.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        columnInfo = (ArticleHeroColumnInfo) realmThreadState.getColumnInfo();
        proxyState = new ProxyState<ArticleHero>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    /**
     * Reads the string column of the bound row after checking the Realm. Null comes back when the
     * column holds null, which this schema allows.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentTypeIndex);
    }

    @Override
    public void realmSet$contentType(String value) {
        // Under construction the write is dropped unless getAcceptDefaultValue$realm() holds, and it
        // then goes straight to the table through row.getTable(). Otherwise checkIfValid() runs
        // first, and null clears the column through setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contentTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contentTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public AtomImage realmGet$fields() {
        proxyState.getRealm$realm().checkIfValid();
        // When isNullLink() reports the link column, null is returned and no AtomImage proxy is built.
        if (proxyState.getRow$realm().isNullLink(columnInfo.fieldsIndex)) {
            return null;
        }
        // Resolves the link to a target row index and asks the Realm for an AtomImage bound to
        // that row. The false and the empty list pass no default-value acceptance and no excluded
        // fields.
        return proxyState.getRealm$realm().get(
                AtomImage.class,
                proxyState.getRow$realm().getLink(columnInfo.fieldsIndex),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(AtomImage value) {
        // Under construction the write is skipped when getAcceptDefaultValue$realm() is false or
        // "fields" is listed in getExcludeFields$realm(). An unmanaged value is first replaced by
        // realm.copyToRealm(value), because only a RealmObjectProxy can be linked below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fields")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fieldsIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores only the target's row index, so value must be a proxy bound to a
                // row. checkValidObject runs just before to check it.
                row.getTable().setLink(columnInfo.fieldsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.fieldsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fieldsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Must agree with ArticleHeroColumnInfo on the table name and on both property names. The 2
     * counts persisted properties and the 0 counts computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleHero", 2, 0);
        // The three false flags leave contentType non-key, unindexed and not required, which is
        // why its setter has a setNull branch.
        builder.addPersistedProperty("contentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("fields", RealmFieldType.OBJECT, "AtomImage");
        return builder.build();
    }

    @SuppressWarnings("ConstantConditions")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static ArticleHeroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleHeroColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ArticleHero";
    }

    /**
     * Creates a fresh row and fills it from newObject. The proxy is cached under newObject before
     * any field is copied, so a cycle that leads back to newObject reuses this proxy instead of
     * creating a second row.
     */
    public static ArticleHero copy(Realm realm, ArticleHero newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            //noinspection unchecked
            return (ArticleHero) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ArticleHero realmObject = realm.createObjectInternal(ArticleHero.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Finish the copy by syncing the field values.
        realmObject.realmSet$contentType(newObject.realmGet$contentType());

        // An AtomImage already copied in this pass is linked straight from the cache. Otherwise
        // AtomImageRealmProxy.copyOrUpdate copies it with the same update flag and the same cache.
        AtomImage fieldsObj = newObject.realmGet$fields();
        if (fieldsObj == null) {
            realmObject.realmSet$fields(null);
        } else {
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
        // has a different threadId is rejected. No lookup key exists, so anything else not in cache
        // gets a new row from copy whatever update is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        // This cache check comes after the same-Realm test, so only objects that need a new row
        // reach it. A hit returns the proxy made earlier in the same pass.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleHero) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Builds an unmanaged ArticleHero from a managed one, with depth counting the links followed
     * from the root. For example, with maxDepth 1 and a start at depth 0, contentType and the
     * AtomImage at depth 1 are copied, but anything reached from that image at depth 2 comes back
     * null.
     */
    @SuppressWarnings("cast")
    public static ArticleHero createDetachedCopy(ArticleHero realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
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
            // For example, an object first met at depth 3 and now met at depth 1 is refilled in
            // place, and minDepth drops to 1, so its deeper links within maxDepth now get copied.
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
        // An invalid row is never read. The fields entry shows only whether a link exists, not the
        // AtomImage's contents.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares, so equal proxies hash alike. The last
     * term folds the 64-bit row index into an int: rowIndex 5 gives 5, and rowIndex 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm path, table
     * name and row index. Any other class, including a plain unmanaged ArticleHero, compares
     * unequal because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleHeroRealmProxy aArticleHero = (ArticleHeroRealmProxy)o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleHero.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleHero.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.getRow$realm().getIndex() == aArticleHero.proxyState.getRow$realm().getIndex();
    }
}
