/*
 * Realm proxy for ArticleAtom whose contentType string and whose fields link to one
 * ArticleAtomField are read and written directly on a table row. proxyState and columnInfo start
 * null and are filled by realm$injectObjectContext from BaseRealm.objectContext, and every
 * instance accessor, equals and hashCode relies on them. The static methods describe the schema,
 * resolve column indices and copy into a Realm, with copyOrUpdate calling copy and handing the
 * fields link to ArticleAtomFieldRealmProxy.copyOrUpdate. They also make depth-limited unmanaged
 * copies through ArticleAtomFieldRealmProxy.createDetachedCopy, with one cache shared down each
 * chain.
 */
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
     * Column indices for contentType and fields, resolved by name against the ArticleAtom object
     * schema.
     */
    static final class ArticleAtomColumnInfo extends ColumnInfo {
        long contentTypeIndex;
        long fieldsIndex;

        ArticleAtomColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 equals the number of addColumnDetails calls that follow.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleAtom");
            this.contentTypeIndex = addColumnDetails("contentType", objectSchemaInfo);
            this.fieldsIndex = addColumnDetails("fields", objectSchemaInfo);
        }

        /**
         * Copies both indices; passing any other ColumnInfo subclass makes the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleAtomColumnInfo src = (ArticleAtomColumnInfo) rawSrc;
            final ArticleAtomColumnInfo dst = (ArticleAtomColumnInfo) rawDst;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.fieldsIndex = src.fieldsIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The field count 2 given here must agree with ArticleAtomColumnInfo and with FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares contentType as a string and fields as a single-object link to the class named
        // ArticleAtomField; these names must match the ones ArticleAtomColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleAtom", 2, 0);
        builder.addPersistedProperty("contentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("fields", RealmFieldType.OBJECT, "ArticleAtomField");
        return builder.build();
    }

    /**
     * Unmodifiable list holding the two names in builder order.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("contentType");
        fieldNames.add("fields");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until realm$injectObjectContext assigns both from the same context.
     */
    private ArticleAtomColumnInfo columnInfo;
    private ProxyState<ArticleAtom> proxyState;

    ArticleAtomRealmProxy() {
        // Assumes proxyState is already set; this class assigns it only in
        // realm$injectObjectContext, and otherwise this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its setup once. Later calls return early because proxyState is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries ArticleAtom column info; any other ColumnInfo type
        // fails here.
        columnInfo = (ArticleAtomColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        // Checks the Realm, then reads contentType from this proxy's row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentTypeIndex);
    }

    @Override
    public void realmSet$contentType(String value) {
        // When proxyState.isUnderConstruction() is true and
        // proxyState.getAcceptDefaultValue$realm() is false, the value is dropped without an error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction, writes go through the row's Table by index with a trailing
            // true flag.
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentTypeIndex, row.getIndex(), value, true);
            }
        } else {
            // After construction, each write first checks the Realm and then goes through the Row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contentTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contentTypeIndex, value);
            }
        }
    }

    @Override
    public ArticleAtomField realmGet$fields() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null; otherwise the Realm builds an ArticleAtomField for the linked
        // row index.
        if (proxyState.getRow$realm().isNullLink(columnInfo.fieldsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ArticleAtomField.class, proxyState.getRow$realm().getLink(columnInfo.fieldsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(ArticleAtomField value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The link is left unchanged when "fields" is listed in
            // proxyState.getExcludeFields$realm().
            if (proxyState.getExcludeFields$realm().contains("fields")) {
                return;
            }
            // The row key is read through RealmObjectProxy below, so a value that isManaged rejects is first
            // replaced by the result of copyToRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link.
                row.nullifyLink(columnInfo.fieldsIndex);
            } else {
                // The check runs before the cast that reads the target row's index.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.fieldsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // This branch neither copies an unmanaged value nor looks at the excluded-field list;
            // it passes value straight to checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.fieldsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.fieldsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Class name string matching the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "ArticleAtom";
    }

    public static ArticleAtomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleAtomColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh ArticleAtom row and copies newObject into it, unless the cache already maps
     * newObject to a copy.
     */
    public static ArticleAtom copy(Realm realm, ArticleAtom newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ArticleAtom) realmObject;
        }

        ArticleAtom realmSource = newObject;

        ArticleAtom realmObjectCopy = realm.createObjectInternal(ArticleAtom.class, false, Collections.<String>emptyList());
        // Caching the copy before filling it lets a chain of links that returns to newObject
        // resolve to this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ArticleAtom realmTarget = realmObjectCopy;

        realmTarget.realmSet$contentType(realmSource.realmGet$contentType());

        // The fields link resolves three ways: null stays null, a cached ArticleAtomField is
        // linked directly, and any other goes to ArticleAtomFieldRealmProxy.copyOrUpdate with this
        // cache, which copies a nested Image the same way.
        ArticleAtomField fieldsObj = realmSource.realmGet$fields();
        if (fieldsObj == null) {
            realmTarget.realmSet$fields(null);
        } else {
            ArticleAtomField cachedfields = (ArticleAtomField) cache.get(fieldsObj);
            if (cachedfields != null) {
                realmTarget.realmSet$fields(cachedfields);
            } else {
                realmTarget.realmSet$fields(ArticleAtomFieldRealmProxy.copyOrUpdate(realm, fieldsObj, update, cache));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already held by a Realm at the same path is returned unchanged. One held by a
     * Realm with a different threadId is rejected.
     */
    public static ArticleAtom copyOrUpdate(Realm realm, ArticleAtom object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An unmanaged object, or one with no Realm, skips the thread and path checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread but a different path means the object is copied into this Realm instead
            // of returned.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this pass maps to its earlier copy.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleAtom) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Returns an unmanaged ArticleAtom and, one level down, its fields object. Starting at depth 0
     * with maxDepth 1, contentType and fields are copied, and fields passes depth 2 on for its
     * image.
     */
    public static ArticleAtom createDetachedCopy(ArticleAtom realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleAtom unmanagedObject;

        // On a first visit a new unmanaged ArticleAtom is cached with currentDepth as its
        // minDepth.
        if (cachedObject == null) {
            unmanagedObject = new ArticleAtom();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit no shallower than the recorded depth returns the cached copy as it
            // is. A shallower one, say depth 0 after depth 1, reuses the object, records 0 and
            // copies its fields again, so the extra level is filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleAtom) cachedObject.object;
            } else {
                unmanagedObject = (ArticleAtom) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        ArticleAtom unmanagedCopy = unmanagedObject;
        ArticleAtom realmSource = realmObject;

        // contentType is copied by value.
        unmanagedCopy.realmSet$contentType(realmSource.realmGet$contentType());

        // Passing currentDepth + 1 and the same cache means an ArticleAtomField reached twice
        // yields one shared unmanaged object.
        unmanagedCopy.realmSet$fields(ArticleAtomFieldRealmProxy.createDetachedCopy(realmSource.realmGet$fields(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text and no column reads.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleAtom = proxy[");
        stringBuilder.append("{contentType:");
        stringBuilder.append(realmGet$contentType() != null ? realmGet$contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        // fields is shown as its class name or null; its contents are not printed.
        stringBuilder.append(realmGet$fields() != null ? "ArticleAtomField" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same path, table name and row index that equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The upper and lower 32 bits of the row index are xored into one int: index 7 gives 7,
        // and index 2^32 + 7 gives 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an unmanaged ArticleAtom is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleAtomRealmProxy aArticleAtom = (ArticleAtomRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleAtom.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleAtom.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides between rows of the same table in the same Realm.
        if (proxyState.getRow$realm().getIndex() != aArticleAtom.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
