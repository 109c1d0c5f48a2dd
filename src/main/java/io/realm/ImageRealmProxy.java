/*
 * Backs the Image model with a Realm table row that holds three nullable string columns: title,
 * path and url. ImageColumnInfo resolves each column key from the Image schema by name.
 * realm$injectObjectContext fills the per-instance columnInfo and proxyState from the thread's
 * BaseRealm.objectContext, and every getter and setter then goes through those two fields to reach
 * the row cell. The static copyOrUpdate and copy move an Image into a Realm, and
 * createDetachedCopy builds a plain Image from a managed one. equals and hashCode identify an
 * instance by Realm path, table name and row value.
 */
package io.realm;

import com.pelmeren.event.data.Image;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ImageRealmProxy extends Image
        implements RealmObjectProxy {

    /**
     * Holds the column key for each Image field. A new field needs a key here, an entry in copy, an
     * entry in FIELD_NAMES and a builder call in createExpectedObjectSchemaInfo.
     */
    static final class ImageColumnInfo extends ColumnInfo {

        /**
         * These are column keys looked up by name in the Image schema, so they follow the schema
         * and not field order. Every accessor below indexes the row with one of them.
         */
        long titleIndex;
        long pathIndex;
        long urlIndex;

        ImageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed to super matches the three addColumnDetails calls that follow.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Image");
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.pathIndex = addColumnDetails("path", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is not an ImageColumnInfo, so
            // this copies only between infos of this same type.
            final ImageColumnInfo srcInfo = (ImageColumnInfo) src;
            final ImageColumnInfo dstInfo = (ImageColumnInfo) dst;

            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.pathIndex = srcInfo.pathIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
        }
    }

    /**
     * Built once per class load and shared by all instances through getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    private ImageColumnInfo columnInfo;
    private ProxyState<Image> proxyState;

    private static final List<String> FIELD_NAMES;
    static {
        // The order matches the column registration in ImageColumnInfo and
        // createExpectedObjectSchemaInfo. The list is wrapped read-only, so any later add throws
        // UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("title");
        fieldNames.add("path");
        fieldNames.add("url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls proxyState.setConstructionFinished(), so proxyState must already be non-null here.
     * realm$injectObjectContext is the only place in this class that assigns it.
     */
    ImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first columnInfo and proxyState in place, so the row an
        // instance is bound to cannot be swapped afterwards.
        if (proxyState != null) {
            return;
        }
        // Reads state prepared by the caller before construction. ScheduleRealmProxy.copyOrUpdate
        // shows the set(...) call before new and the clear() call after it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ImageColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // The Realm is checked before the row is read, so a getter on a Realm that fails
        // checkIfValid never reaches getString.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Two write paths chosen by proxyState.isUnderConstruction(). When getAcceptDefaultValue$realm()
     * is false in the first path, the call returns without writing anything.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // During construction the write goes to the Table with the row value and a trailing
            // true flag, not through the Row setters used after construction.
            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            // title accepts null: it is written with setNull instead of being rejected. The
            // required string setters in ScheduleRealmProxy throw instead.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleIndex, row$realm.getIndex(), value, true);
            }
        } else {
            // After construction the Realm is checked first, and then the Row setter writes the
            // cell directly.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        // This is the same two-path write as realmSet$title, aimed at the path column key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pathIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.pathIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pathIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pathIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.urlIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.urlIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 is the number of persisted properties added below. Each is a STRING whose primary
        // key, indexed and required flags are all false, which is why every setter here accepts
        // null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Image", 3, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("title", stringType, false, false, false);
        builder.addPersistedProperty("path", stringType, false, false, false);
        builder.addPersistedProperty("url", stringType, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        // This is the same class name passed to getObjectSchemaInfo and to the schema builder.
        return "Image";
    }

    public static Image copyOrUpdate(Realm realm, Image object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy bound to a Realm on another thread is rejected. One bound to a Realm with the
        // same path as realm is returned unchanged. A proxy from a Realm with a different path
        // falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within one copy run, so the same source
        // Image reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static Image copy(Realm realm, Image newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Image) realmObject;
        }

        Image realmObject1;
        // Image has no primary key, so the row is created without a key value, unlike the Schedule
        // copy.
        realmObject1 = realm.createObjectInternal(Image.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are filled, so any later lookup for newObject in
        // the same run finds this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        // The new proxy is already past construction, so these setters take the checked Row path,
        // and nulls are copied as nulls.
        realmObject1.realmSet$title(newObject.realmGet$title());
        realmObject1.realmSet$path(newObject.realmGet$path());
        realmObject1.realmSet$url(newObject.realmGet$url());
        return realmObject1;
    }

    public static Image createDetachedCopy(Image realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source gives null. For example, with maxDepth 0 only a
        // call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Image unmanagedCopy;
        if (cachedObject == null) {
            // new Image() is the plain model class, not this proxy, so the copy is bound to no
            // row.
            unmanagedCopy = new Image();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is. If it was
            // made deeper, say minDepth 3 and currentDepth 1, it is reused, minDepth drops to 1
            // and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Image) cachedObject.object;
            }
            unmanagedCopy = (Image) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedCopy.realmSet$title(realmObject.realmGet$title());
        unmanagedCopy.realmSet$path(realmObject.realmGet$path());
        unmanagedCopy.realmSet$url(realmObject.realmGet$url());
        return unmanagedCopy;
    }

    public static ImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageColumnInfo(schemaInfo);
    }

    /**
     * Two proxies are equal when Realm path, table name (getName()) and the row value
     * getRow$realm().getIndex() all match. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageRealmProxy aImage = (ImageRealmProxy)o;

        // Paths compare null-safely: two null paths match, while one null and one non-null do not.
        String path_realmAccessor = proxyState.getRealm$realm().getPath();
        String otherPath_realmAccessor = aImage.proxyState.getRealm$realm().getPath();
        if (path_realmAccessor != null ? !path_realmAccessor.equals(otherPath_realmAccessor) : otherPath_realmAccessor != null) return false;

        String tableName_realmAccessor = proxyState.getRow$realm().getTable().getName();
        String otherTableName_realmAccessor = aImage.proxyState.getRow$realm().getTable().getName();
        if (tableName_realmAccessor != null ? !tableName_realmAccessor.equals(otherTableName_realmAccessor) : otherTableName_realmAccessor != null) {
            return false;
        }

        // Row values are compared as longs, so two proxies on the same row of the same table and
        // Realm are equal.
        if (proxyState.getRow$realm().getIndex() != aImage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path_realmAccessor = proxyState.getRealm$realm().getPath();
        String realmName = proxyState.getRow$realm().getTable().getName();
        // rowIndex is folded to an int by XOR of its high and low halves. 5 stays 5, while
        // 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The hash starts at 17 and is multiplied by 31 before each part is added. With a null
        // path, a null table name and row 5, the steps give 527, then 16337, then 506452. It uses
        // the same three values as equals, so equal proxies hash alike.
        int result = 17;
        result = 31 * result + ((path_realmAccessor != null) ?  path_realmAccessor.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The row is read only for a valid object; otherwise the fixed text is returned without
        // calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{title:");
        // Null fields print as the text null, as in Image = proxy[{title:a},{path:null},{url:u}].
        // Each getter is called twice when its value is non-null.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
