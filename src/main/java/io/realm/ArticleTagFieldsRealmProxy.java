/*
 * Binds the ArticleTagFields model to a database row so that its two string fields, tagName and
 * tagGroup, are read from and written to columns instead of being held in memory.
 * realm$injectObjectContext fills columnInfo and proxyState from the thread-local
 * BaseRealm.objectContext, and every accessor afterwards goes through them. The setters take one
 * branch while the object is under construction and another once it is built. The static methods
 * supply the schema and column indices, copy objects into a Realm using a shared identity cache,
 * and build unmanaged copies limited by depth. equals and hashCode look at the Realm path, table
 * name and row index, never at field values.
 */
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

/**
 * Overrides the model's realmGet$/realmSet$ accessors so that they work on the bound row, and
 * exposes its state through RealmObjectProxy.
 */
public class ArticleTagFieldsRealmProxy extends ArticleTagFields
    implements RealmObjectProxy {

    /**
     * Holds one column index for each persisted field, found by name in the schema given to the
     * constructor.
     */
    static final class ArticleTagFieldsColumnInfo extends ColumnInfo {
        long tagNameIndex;
        long tagGroupIndex;

        ArticleTagFieldsColumnInfo(OsSchemaInfo schemaInfo) {
            // Keep this argument in step with the number of addColumnDetails calls that follow.
            super(2);
            // This name must match the one used in createExpectedObjectSchemaInfo and
            // getSimpleClassName, or the lookup refers to a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleTagFields");
            this.tagNameIndex = addColumnDetails("tagName", objectSchemaInfo);
            this.tagGroupIndex = addColumnDetails("tagGroup", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException for any other ColumnInfo subclass. Only these
            // two indices are copied, so a new column must also be added here.
            final ArticleTagFieldsColumnInfo srcInfo = (ArticleTagFieldsColumnInfo) src;
            final ArticleTagFieldsColumnInfo dstInfo = (ArticleTagFieldsColumnInfo) dst;
            dstInfo.tagNameIndex = srcInfo.tagNameIndex;
            dstInfo.tagGroupIndex = srcInfo.tagGroupIndex;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // column indices, set in realm$injectObjectContext()
    private ArticleTagFieldsColumnInfo columnInfo;
    // state of this managed object, set in realm$injectObjectContext()
    private ProxyState<ArticleTagFields> proxyState;
    /**
     * Field names in the same order as the schema built in createExpectedObjectSchemaInfo(). The
     * list is read-only after this block.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("tagName");
        fieldNames.add("tagGroup");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run before
     * it, or this throws NullPointerException. Setters read the construction flag set here to
     * choose their branch.
     */
    ArticleTagFieldsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy because the guard is on proxyState. columnInfo is assigned
     * before proxyState, so whenever proxyState is non-null, columnInfo is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) return;
        // Takes the context of whatever object this thread is creating. The cast requires that
        // context to carry ArticleTagFieldsColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ArticleTagFieldsColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ArticleTagFields>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagName() {
        // The Realm is checked before the column is read, so an invalid Realm fails here and not
        // inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagNameIndex);
    }

    @Override
    public void realmSet$tagName(String value) {
        // In this branch the value is dropped without an error when
        // proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While the object is under construction, the value is written through the row's table
            // at the row's index, with no checkIfValid call.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tagNameIndex, row.getIndex(), (String) value, true);
            }
        } else {
            // Once construction is finished, the Realm is checked before each write, and null is
            // stored with setNull rather than passed to setString.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tagNameIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagGroupIndex);
    }

    @Override
    public void realmSet$tagGroup(String value) {
        // Same two-branch logic as realmSet$tagName, applied to tagGroupIndex. A false accept flag
        // likewise discards the value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagGroupIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tagGroupIndex, row.getIndex(), (String) value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagGroupIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tagGroupIndex, (String) value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares both string properties under the same names that ArticleTagFieldsColumnInfo and
        // FIELD_NAMES use. A rename must change all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleTagFields", 2, 0);
        builder.addPersistedProperty("tagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tagGroup", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // Creates the column indices for this class from the schema.
    public static ArticleTagFieldsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleTagFieldsColumnInfo(schemaInfo);
    }

    // Expected schema of this class.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Simple class name of the model.
    public static String getSimpleClassName() {
        return "ArticleTagFields";
    }

    // Copies an object into the given Realm.
    public static ArticleTagFields copy(Realm realm, ArticleTagFields newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A hit in the cache means newObject was already copied during this pass, so the same
        // managed object is returned instead of a second row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ArticleTagFields) realmObjectProxy;
        }

        ArticleTagFields realmObject;
        // The new object is cached before its fields are filled, so any later lookup of newObject
        // in this pass finds it.
        realmObject = realm.createObjectInternal(ArticleTagFields.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$tagName(newObject.realmGet$tagName());
        realmObject.realmSet$tagGroup(newObject.realmGet$tagGroup());

        return realmObject;
    }

    // Returns the object itself if it is already managed by the given Realm, else a copy in it.
    public static ArticleTagFields copyOrUpdate(Realm realm, ArticleTagFields object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy with a non-null Realm can come back unchanged. Unmanaged objects and
        // proxies at another path fall through to the cache and copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm realm$object = proxyState.getRealm$realm();
                // An object from a Realm whose threadId differs from the target's is rejected with
                // IllegalArgumentException.
                if (realm$object.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ArticleTagFields) realmObjectProxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static ArticleTagFields createDetachedCopy(ArticleTagFields realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1, calls at depth 0 or 1 produce a copy and a call at depth 2
        // returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ArticleTagFields unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ArticleTagFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a smaller depth is reused unchanged. If the
            // object was first seen at depth 2 and is now reached at depth 1, the same instance is
            // refilled and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleTagFields) cachedObject.object;
            } else {
                unmanagedObject = (ArticleTagFields) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.realmSet$tagName(realmObject.realmGet$tagName());
        unmanagedObject.realmSet$tagGroup(realmObject.realmGet$tagGroup());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading its columns.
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
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so equal proxies get equal
        // hashes. The index is folded to 32 bits, so 4294967297 gives (4294967297 ^ 1) =
        // 4294967296, which casts to 0, the same as index 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared rather than instanceof, so only two objects of this proxy
        // class can be equal, and both must be bound to a Realm and row.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleTagFieldsRealmProxy aArticleTagFields = (ArticleTagFieldsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleTagFields.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleTagFields.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aArticleTagFields.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
