/*
 * Maps the EventLocation model onto a Realm table row with two nullable STRING columns, lat and
 * lon. realm$injectObjectContext binds a proxy once to the current object context, after which
 * each accessor reads or writes that row through the stored column indices. copyOrUpdate returns
 * an object already held by this realm, or hands it to copy, which creates the managed row.
 * createDetachedCopy goes the other way and fills a plain unmanaged EventLocation. equals and
 * hashCode rest on realm path, table name and row index.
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

public class EventLocationRealmProxy extends com.pelmeren.event.data.EventLocation
    implements RealmObjectProxy {

    /**
     * Index of each column, looked up by the property names "lat" and "lon". These must stay equal
     * to the names in createExpectedObjectSchemaInfo and FIELD_NAMES.
     */
    static final class EventLocationColumnInfo extends ColumnInfo {
        long latIndex;
        long lonIndex;

        EventLocationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two addColumnDetails calls below and the two properties registered
            // in createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventLocation");
            this.latIndex = addColumnDetails("lat", objectSchemaInfo);
            this.lonIndex = addColumnDetails("lon", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventLocationColumnInfo srcInfo = (EventLocationColumnInfo) src;
            final EventLocationColumnInfo dstInfo = (EventLocationColumnInfo) dst;
            dstInfo.latIndex = srcInfo.latIndex;
            dstInfo.lonIndex = srcInfo.lonIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, equals and
     * hashCode dereferences them, so none may be called before binding.
     */
    private EventLocationColumnInfo columnInfo;
    private ProxyState<com.pelmeren.event.data.EventLocation> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("lat");
        fieldNames.add("lon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EventLocationRealmProxy() {
        // Ends the construction phase, switching both setters to their plain write path.
        // proxyState must already be bound by realm$injectObjectContext, since this constructor
        // does not set it.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Binding happens at most once; a second call returns here and keeps the first realm, row
        // and column info.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventLocationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelmeren.event.data.EventLocation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lat() {
        // The realm check comes before the row read, so a read on an unusable realm fails at the
        // check rather than in the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(String value) {
        // On the first path, a false proxyState.getAcceptDefaultValue$realm() ends the call with
        // nothing written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This path writes through the table with the row's index and a trailing true, unlike
            // the later path, which calls the row's own setters.
            final Row row = proxyState.getRow$realm();
            // Null goes through setNull rather than setString. lat is not a required property, so null
            // can be stored.
            if (value == null) {
                row.getTable().setNull(columnInfo.latIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Null is written with setNull and returns early, so setString is only reached with a
            // non-null value.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.latIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lonIndex);
    }

    @Override
    public void realmSet$lon(String value) {
        // Same two paths as realmSet$lat, using lonIndex. During construction, nothing is written
        // when default values are not accepted. Null goes to setNull, and a plain write checks the
        // realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lonIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.lonIndex, value);
        }
    }

    /**
     * Creates a managed EventLocation in realm and copies lat and lon from newObject. If newObject
     * already has an entry in cache, that managed object is returned instead, so one source gives
     * at most one row per cache.
     */
    public static com.pelmeren.event.data.EventLocation copy(Realm realm, com.pelmeren.event.data.EventLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pelmeren.event.data.EventLocation) cachedRealmObject;
        }
        com.pelmeren.event.data.EventLocation realmObject = realm.createObjectInternal(com.pelmeren.event.data.EventLocation.class, false, Collections.<String>emptyList());
        // Cached before the fields are set, so any later lookup of newObject in the same cache
        // returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$lat(newObject.realmGet$lat());
        realmObject.realmSet$lon(newObject.realmGet$lon());
        return realmObject;
    }

    public static com.pelmeren.event.data.EventLocation copyOrUpdate(Realm realm, com.pelmeren.event.data.EventLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns object unchanged when a realm on this thread with the same path already manages
        // it; otherwise returns its cached copy or calls copy. Example: a managed object from a
        // realm at another path on this thread is copied as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object is already stored here, so it is returned with no
            // copy and no cache entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy proxy = cache.get(object);
        if (proxy != null) {
            return (com.pelmeren.event.data.EventLocation) proxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Fills an unmanaged EventLocation with the current lat and lon of realmObject. Returns null
     * for a null realmObject or when currentDepth exceeds maxDepth, e.g. depth 1 with maxDepth 0.
     * The cache holds each source's copy and the smallest depth it was reached at.
     */
    public static com.pelmeren.event.data.EventLocation createDetachedCopy(com.pelmeren.event.data.EventLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        com.pelmeren.event.data.EventLocation standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.pelmeren.event.data.EventLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reached earlier at this depth or shallower: the existing copy is returned as is.
            // Reached shallower than before: the same object is refilled, e.g. minDepth 2 with
            // currentDepth 0 refills it and sets minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pelmeren.event.data.EventLocation) cachedObject.object;
            } else {
                standaloneObject = (com.pelmeren.event.data.EventLocation) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset cache to the newest depth.
            }
        }
        standaloneObject.realmSet$lat(realmObject.realmGet$lat());
        standaloneObject.realmSet$lon(realmObject.realmGet$lon());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null fields print as the word null; lat "1.5" with lon null gives EventLocation =
        // proxy[{lat:1.5},{lon:null}].
        StringBuilder stringBuilder = new StringBuilder("EventLocation = proxy[");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lon:");
        stringBuilder.append(realmGet$lon() != null ? realmGet$lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values equals compares, so equal proxies hash alike. The long row
        // index is folded into an int by xoring its halves; index 7 adds 7 because its high half
        // is zero.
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
        // getClass rather than instanceof, so only another EventLocationRealmProxy can be equal;
        // an unmanaged EventLocation never is.
        if (o == null || getClass() != o.getClass()) return false;

        EventLocationRealmProxy aEventLocation = (EventLocationRealmProxy)o;

        // Identity is realm path, table name and row index, compared null-safely. lat and lon are
        // never compared, so two rows with the same strings are unequal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventLocation.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventLocation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static EventLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventLocationColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "EventLocation";
    }

    // Returns the proxy state.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventLocation", 2, 0);
        // Both properties are STRING with every flag false; the required flag being false is what
        // allows the setters to store null.
        builder.addPersistedProperty("lat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lon", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Created once per class load and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = EventLocationRealmProxy.createExpectedObjectSchemaInfo();
}
