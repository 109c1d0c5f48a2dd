/*
 * Maps the EventImage model onto a Realm table row with three nullable string columns: img, path
 * and url. realm$injectObjectContext binds a proxy once to the realm, row and column indices of
 * the current object context. After that, every getter and setter reads or writes that row through
 * those indices. copyOrUpdate decides whether a copy is needed and hands off to copy, which
 * creates the managed row. createDetachedCopy goes the other way and fills a plain unmanaged
 * object. equals and hashCode identify a proxy by realm path, table name and row index, never by
 * field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EventImageRealmProxy extends com.pelmeren.event.data.EventImage
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field. The names must match the properties registered in
     * createExpectedObjectSchemaInfo, or the lookup finds no column.
     */
    static final class EventImageColumnInfo extends ColumnInfo {
        long imgIndex;
        long pathIndex;
        long urlIndex;

        EventImageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three addColumnDetails calls below and the three properties
            // registered in createExpectedObjectSchemaInfo.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventImage");
            this.imgIndex = addColumnDetails("img", objectSchemaInfo);
            this.pathIndex = addColumnDetails("path", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventImageColumnInfo srcInfo = (EventImageColumnInfo) src;
            final EventImageColumnInfo dstInfo = (EventImageColumnInfo) dst;
            dstInfo.imgIndex = srcInfo.imgIndex;
            dstInfo.pathIndex = srcInfo.pathIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them. So no getter, setter, equals or hashCode may be called before binding.
     */
    private EventImageColumnInfo columnInfo;
    private ProxyState<com.pelmeren.event.data.EventImage> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("img");
        fieldNames.add("path");
        fieldNames.add("url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EventImageRealmProxy() {
        // Ends the construction phase, which moves every setter from its construction path to its
        // plain write path. proxyState must already be bound by realm$injectObjectContext, since
        // nothing in this constructor sets it.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // The null check makes binding happen at most once, so a second call keeps the first realm
        // and row even if the context has since changed.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelmeren.event.data.EventImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$img() {
        // The realm is checked before the row is read, so a read on an unusable realm fails at the
        // check rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imgIndex);
    }

    @Override
    public void realmSet$img(String value) {
        // The setter has two paths. On the first, a false proxyState.getAcceptDefaultValue$realm()
        // drops the value with no write and no error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is routed to setNull rather than setString; img is registered with the required
            // flag false, so the column accepts it.
            if (value == null) {
                row.getTable().setNull(columnInfo.imgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imgIndex, row.getIndex(), value, true);
            }
        } else {
            // proxyState.getRealm$realm().checkIfValid() runs before every plain write, as it does
            // before every read in the getters.
            proxyState.getRealm$realm().checkIfValid();
            // Null takes setNull and returns early, so setString only ever receives a non-null
            // string; realmSet$img(null) leaves the img column null.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imgIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.imgIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        // Follows the same two paths as realmSet$img. During construction the value is written
        // only when default values are accepted; otherwise it is written after the realm check. On
        // both paths null goes to setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pathIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pathIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.pathIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Creates a new managed EventImage in realm and copies the three strings from newObject into
     * it. If newObject already has an entry in cache, that managed object is returned instead, so
     * one source yields at most one row per cache.
     */
    public static com.pelmeren.event.data.EventImage copy(Realm realm, com.pelmeren.event.data.EventImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pelmeren.event.data.EventImage) cachedRealmObject;
        }
        com.pelmeren.event.data.EventImage realmObject = realm.createObjectInternal(com.pelmeren.event.data.EventImage.class, false, Collections.<String>emptyList());
        // The entry is stored before any field is set, so a later lookup of newObject in the same
        // cache finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$img(newObject.realmGet$img());
        realmObject.realmSet$path(newObject.realmGet$path());
        realmObject.realmSet$url(newObject.realmGet$url());
        return realmObject;
    }

    /**
     * Returns object itself when it is already managed by a realm on this thread with the same
     * path; otherwise returns its cached copy or makes a new one with copy. Example: a managed
     * object from a realm at another path on the same thread fails the path test and is copied as
     * a new row.
     */
    public static com.pelmeren.event.data.EventImage copyOrUpdate(Realm realm, com.pelmeren.event.data.EventImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An unmanaged object, or a proxy whose state holds no realm, skips these checks and goes
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object whose realm's threadId differs from this realm's is rejected with
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored in this realm, so it is returned with
            // no copy and no cache entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy proxy = cache.get(object);
        if (proxy != null) {
            return (com.pelmeren.event.data.EventImage) proxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds an unmanaged EventImage holding the current values of realmObject. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth, for example depth 2 with maxDepth 1.
     * The cache maps each source to its copy and to the smallest depth at which it was reached.
     */
    public static com.pelmeren.event.data.EventImage createDetachedCopy(com.pelmeren.event.data.EventImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        com.pelmeren.event.data.EventImage standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.pelmeren.event.data.EventImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy first reached at this depth or shallower is returned as is. Reaching it
            // shallower than before reuses the same object and refills it; e.g. minDepth 3 with
            // currentDepth 1 refills it and sets minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pelmeren.event.data.EventImage) cachedObject.object;
            } else {
                standaloneObject = (com.pelmeren.event.data.EventImage) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset cache to the newest depth.
            }
        }
        standaloneObject.realmSet$img(realmObject.realmGet$img());
        standaloneObject.realmSet$path(realmObject.realmGet$path());
        standaloneObject.realmSet$url(realmObject.realmGet$url());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {name:value}, with null printed as the word null. For img "a.png"
        // and the others null, the result is EventImage =
        // proxy[{img:a.png},{path:null},{url:null}].
        StringBuilder stringBuilder = new StringBuilder("EventImage = proxy[");
        stringBuilder.append("{img:");
        stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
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

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies hash alike. The row
        // index is folded to int by xoring its high and low halves; index 5 contributes 5, since
        // its high half is zero.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so only another EventImageRealmProxy can be
        // equal; an unmanaged EventImage with identical fields never is.
        if (o == null || getClass() != o.getClass()) return false;

        EventImageRealmProxy aEventImage = (EventImageRealmProxy)o;

        // Compares realm path, then table name, null-safely, then row index. Field values are
        // never compared, so two rows with the same strings are unequal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventImage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventImage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventImage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static EventImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventImageColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "EventImage";
    }

    // Returns the proxy state.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventImage", 3, 0);
        // Each property is a STRING with every flag false; the required flag being false is what
        // lets the setters store null.
        builder.addPersistedProperty("img", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once at class load. createExpectedObjectSchemaInfo reads no other static field, so its
     * place after the static block does not matter.
     */
    private static final OsObjectSchemaInfo schemaInfo = EventImageRealmProxy.createExpectedObjectSchemaInfo();
}
