/*
 * Binds the ArticleTag model to a database row holding an id string and a link named fields to an
 * ArticleTagFields row. realm$injectObjectContext takes column indices and proxy state from the
 * thread-local object context. The getters then read the row, and the setters write it along one
 * path during construction and another afterwards. Setting the link during construction can first
 * copy an unmanaged ArticleTagFields into the same Realm. The static copy and createDetachedCopy
 * methods walk into the linked object by calling the matching methods of
 * ArticleTagFieldsRealmProxy with the same cache. Identity is by Realm path, table name and row
 * index.
 */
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

/**
 * Overrides the accessors of ArticleTag so that id and fields are read from and written to the
 * bound row.
 */
public class ArticleTagRealmProxy extends ArticleTag
    implements RealmObjectProxy {

    /**
     * Keeps the column index of id and of the fields link, found by name in the ArticleTag object
     * schema.
     */
    static final class ArticleTagColumnInfo extends ColumnInfo {
        long idIndex;
        long fieldsIndex;

        ArticleTagColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // The class name here must match createExpectedObjectSchemaInfo and
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleTag");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.fieldsIndex = addColumnDetails("fields", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Casts fail for any other ColumnInfo type. Copying only these two indices means a new
            // column must be added here as well.
            final ArticleTagColumnInfo srcInfo = (ArticleTagColumnInfo) src;
            final ArticleTagColumnInfo dstInfo = (ArticleTagColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.fieldsIndex = srcInfo.fieldsIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // column indices, set in realm$injectObjectContext()
    private ArticleTagColumnInfo columnInfo;
    // state of this managed object, set in realm$injectObjectContext()
    private ProxyState<ArticleTag> proxyState;
    /**
     * Names in schema order. The list cannot be changed after the static block.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("id");
        fieldNames.add("fields");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Relies on proxyState already being set by realm$injectObjectContext, otherwise this throws
     * NullPointerException. After this call the setters use their branch for a constructed object.
     */
    ArticleTagRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy because the guard is on proxyState. columnInfo is set before
     * proxyState, so a non-null proxyState implies columnInfo is set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the thread's current context was prepared for ArticleTag.
        columnInfo = (ArticleTagColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ArticleTag>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The Realm is checked before the string column is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // In this branch the value is dropped silently when
        // proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the string is written through the table at this row's index,
            // without a Realm check.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), (String) value, true);
            }
        } else {
            // For a constructed object the Realm is checked first, and a null id is written with
            // setNull.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idIndex, (String) value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ArticleTagFields realmGet$fields() {
        // A null link returns null. Otherwise realm.get returns an ArticleTagFields object for the
        // row index stored in the link.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fieldsIndex)) {
            return null;
        }
        return (ArticleTagFields) proxyState.getRealm$realm().get(ArticleTagFields.class, proxyState.getRow$realm().getLink(columnInfo.fieldsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$fields(ArticleTagFields value) {
        // This branch applies only while the object is under construction. It honours the accept
        // flag and the list of excluded fields before touching the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When "fields" is among the names in proxyState.getExcludeFields$realm(), the
            // assignment is ignored.
            if (proxyState.getExcludeFields$realm().contains("fields")) {
                return;
            }
            // An unmanaged value is first passed to copyToRealm on this object's Realm, and the
            // link is set to the object copyToRealm returns.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast needs the owning BaseRealm to be a Realm, otherwise it throws
                // ClassCastException.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = this.proxyState.getRow$realm();
            // A null value clears the link through nullifyLink in both branches.
            if (value == null) {
                row.nullifyLink(columnInfo.fieldsIndex);
            } else {
                // proxyState.checkValidObject(value) runs before the row index of value is read.
                proxyState.checkValidObject(value);
                // The link stores the target's row index, so value must be a RealmObjectProxy by
                // this point. Both copyToRealm and checkValidObject run before the cast.
                row.getTable().setLink(columnInfo.fieldsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // For a constructed object there is no excluded-fields check and no copyToRealm, so an
            // unmanaged value goes straight to checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.fieldsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.fieldsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleTag", 2, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        // fields links to the ArticleTagFields class, which must exist in the same schema under
        // that name.
        builder.addPersistedLinkProperty("fields", RealmFieldType.OBJECT, "ArticleTagFields");
        return builder.build();
    }

    // Creates the column indices for this class from the schema.
    public static ArticleTagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleTagColumnInfo(schemaInfo);
    }

    // Expected schema of this class.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Simple class name of the model.
    public static String getSimpleClassName() {
        return "ArticleTag";
    }

    // Copies an object and its linked fields into the given Realm.
    public static ArticleTag copy(Realm realm, ArticleTag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached source returns its earlier copy, so one source object copied twice in a pass
        // yields one row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ArticleTag) realmObjectProxy;
        }

        ArticleTag realmObject;
        // The new row is cached before any field is set, so a path that leads back to newObject
        // reuses this object.
        realmObject = realm.createObjectInternal(ArticleTag.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$id(newObject.realmGet$id());

        // A null link stays null. A linked object that is already cached is reused, so two tags
        // sharing one ArticleTagFields still share one target row.
        ArticleTagFields fieldsObj = newObject.realmGet$fields();
        if (fieldsObj == null) {
            realmObject.realmSet$fields(null);
        } else {
            ArticleTagFields cachefields = (ArticleTagFields) cache.get(fieldsObj);
            if (cachefields != null) {
                realmObject.realmSet$fields(cachefields);
            } else {
                // Otherwise the linked object goes through ArticleTagFieldsRealmProxy.copyOrUpdate,
                // which returns it unchanged if it already lives in a Realm at this path.
                realmObject.realmSet$fields(ArticleTagFieldsRealmProxy.copyOrUpdate(realm, fieldsObj, update, cache));
            }
        }

        return realmObject;
    }

    // Returns the object itself if it is already managed by the given Realm, else a copy in it.
    public static ArticleTag copyOrUpdate(Realm realm, ArticleTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm realm$object = proxyState.getRealm$realm();
                // An object from a Realm whose threadId differs from the target's raises
                // IllegalArgumentException rather than being copied.
                if (realm$object.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy at the same path and thread is returned unchanged. Any other case goes
                // through the cache and then copy.
                if (realm$object.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalRealmObjectContext = BaseRealm.objectContext.get();
        // Checks the cache before copy, so an object already handled in this pass is not copied
        // again.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ArticleTag) realmObjectProxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    // Creates an unmanaged copy down to the given depth.
    public static ArticleTag createDetachedCopy(ArticleTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 the tag is copied but its fields come back null, because the linked copy
        // is asked for at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ArticleTag unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ArticleTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a tag first copied at depth 2 and met again at depth 1 is refilled, so its
            // fields are copied at depth 2 instead of 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleTag) cachedObject.object;
            } else {
                unmanagedObject = (ArticleTag) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // The same cache is passed down, so a shared ArticleTagFields row becomes one unmanaged
        // instance.
        unmanagedObject.realmSet$fields(ArticleTagFieldsRealmProxy.createDetachedCopy(realmObject.realmGet$fields(), currentDepth + 1, maxDepth, cache));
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
        // The linked object is shown only by its class name, not by its values.
        stringBuilder.append(realmGet$fields() != null ? "ArticleTagFields" : "null");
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
        // Uses the values that equals compares. The row index is folded as (index ^ (index >>>
        // 32)), so index 7 contributes 7.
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
        // An exact class match is required, so an object of another model class with the same row
        // index is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        ArticleTagRealmProxy aArticleTag = (ArticleTagRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleTag.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleTag.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aArticleTag.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
