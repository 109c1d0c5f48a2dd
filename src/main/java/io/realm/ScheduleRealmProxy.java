/*
 * Backs the Schedule model with a Realm table row: three int columns, three required strings
 * (locale, fomId and checksum), a list of links to Event rows and a string primary key, id.
 * ScheduleColumnInfo resolves the column keys by name, and realm$injectObjectContext binds each
 * proxy to its row from BaseRealm.objectContext; after that, the accessors check the Realm and
 * read or write cells through those keys. When asked to update, copyOrUpdate looks up the row by
 * id and overwrites it through update; otherwise copy creates a new row. Both pass Event items to
 * EventRealmProxy.copyOrUpdate under one shared cache. createDetachedCopy works the other way,
 * building plain Schedule and Event objects down to a depth limit.
 */
package io.realm;

import com.pelmeren.event.data.Event;
import com.pelmeren.event.data.Schedule;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ScheduleRealmProxy extends Schedule
        implements RealmObjectProxy {

    /**
     * Holds the column keys for the eight Schedule columns, read by name from the Schedule object
     * schema. copy transfers all eight keys between two instances of this type.
     */
    static final class ScheduleColumnInfo extends ColumnInfo {

        long totalIndex;
        long skipIndex;
        long limitIndex;
        long localeIndex;
        long fomIdIndex;
        long itemsIndex;
        long checksumIndex;
        long idIndex;

        ScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls below. The key stored in idIndex is
            // also the one copyOrUpdate uses for its primary key lookup.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Schedule");
            this.totalIndex = addColumnDetails("total", objectSchemaInfo);
            this.skipIndex = addColumnDetails("skip", objectSchemaInfo);
            this.limitIndex = addColumnDetails("limit", objectSchemaInfo);
            this.localeIndex = addColumnDetails("locale", objectSchemaInfo);
            this.fomIdIndex = addColumnDetails("fomId", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", objectSchemaInfo);
            this.checksumIndex = addColumnDetails("checksum", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts require ScheduleColumnInfo. A new column needs a line here too, or the
            // destination keeps its previous key for it.
            final ScheduleColumnInfo srcInfo = (ScheduleColumnInfo) src;
            final ScheduleColumnInfo dstInfo = (ScheduleColumnInfo) dst;

            dstInfo.totalIndex = srcInfo.totalIndex;
            dstInfo.skipIndex = srcInfo.skipIndex;
            dstInfo.limitIndex = srcInfo.limitIndex;
            dstInfo.localeIndex = srcInfo.localeIndex;
            dstInfo.fomIdIndex = srcInfo.fomIdIndex;
            dstInfo.itemsIndex = srcInfo.itemsIndex;
            dstInfo.checksumIndex = srcInfo.checksumIndex;
            dstInfo.idIndex = srcInfo.idIndex;
        }
    }

    /**
     * Created once when the class initializes and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    private ScheduleColumnInfo columnInfo;
    private ProxyState<Schedule> proxyState;
    /**
     * A lazily built wrapper over the items column. realmGet$items creates it on first use and
     * returns the same instance afterwards.
     */
    private RealmList<Event> itemsList;

    private static final List<String> FIELD_NAMES;
    static {
        // Listed in the same order as the columns are registered in ScheduleColumnInfo and
        // createExpectedObjectSchemaInfo.
        List<String> fieldNames = new ArrayList<>(8);
        fieldNames.add("total");
        fieldNames.add("skip");
        fieldNames.add("limit");
        fieldNames.add("locale");
        fieldNames.add("fomId");
        fieldNames.add("items");
        fieldNames.add("checksum");
        fieldNames.add("id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must be non-null here. Its only assignment is in realm$injectObjectContext, which
     * reads the context that copyOrUpdate sets just before new ScheduleRealmProxy().
     */
    ScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Repeat calls return early, keeping the first row binding and the first column keys.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ScheduleColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored 4294967297 comes back as
        // 1. Values within int range round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            // The int value widens to long for storage. While the object is under construction,
            // the write goes through the Table with a trailing true flag.
            row$realm.getTable().setLong(columnInfo.totalIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the Realm is checked first, and then the Row setter writes the
            // cell directly.
            proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$skip() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int in the same way as realmGet$total.
        return (int) proxyState.getRow$realm().getLong(columnInfo.skipIndex);
    }

    @Override
    public void realmSet$skip(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.skipIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.skipIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$limit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.limitIndex);
    }

    @Override
    public void realmSet$limit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.limitIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.limitIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localeIndex);
    }

    @Override
    public void realmSet$locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            // locale is declared required in the schema, so a null value is rejected with
            // IllegalArgumentException in both paths before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
            }
            row$realm.getTable().setString(columnInfo.localeIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.localeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fomIdIndex);
    }

    @Override
    public void realmSet$fomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            // fomId follows the same null rule as locale: the row is left untouched when value is
            // null.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fomId' to null.");
            }
            row$realm.getTable().setString(columnInfo.fomIdIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fomId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.fomIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Event> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper, so callers share one RealmList per proxy. The Realm is still
        // checked on every call.
        if (itemsList != null) {
            return itemsList;
        } else {
            // The RealmList wraps the row's OsList for items. copy and update fill the row's links
            // by editing the list returned here.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsList = new RealmList<Event>(Event.class, osList, proxyState.getRealm$realm());
            return itemsList;
        }
    }

    /**
     * Replaces the contents of the items column. In the proxyState.isUnderConstruction() path,
     * unmanaged Events are copied in first and null or managed ones are kept as they are.
     */
    @Override
    public void realmSet$items(RealmList<Event> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // When proxyState.getExcludeFields$realm() lists items, the call returns without writing.
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                // The cast throws ClassCastException if the owning realm is not a Realm. Elements
                // that are null or already managed are added as they are.
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Event> original = value;
                // A fresh list is built, so the caller's original list is not changed while its
                // unmanaged elements are swapped for managed copies.
                value = new RealmList<Event>();
                for (Event item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here. After construction the caller's list is used as given, so each
        // element must already be a managed proxy for the cast below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        // Equal sizes overwrite slot by slot with setRow(i, key) instead of clearing and re-adding.
        // Example: 3 new items over 3 existing entries gives three in-place writes.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i ++) {
                Event item = value.get(i);
                // Every element passes through proxyState.checkValidObject before its row value is
                // read. The cast requires each element to be a RealmObjectProxy.
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // In every other case all links are removed first. A null value leaves the list empty
            // (null over three entries gives zero entries), and a list of a different size is
            // added back in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i ++) {
                Event item = value.get(i);
                proxyState.checkValidObject(item);
                osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$checksum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checksumIndex);
    }

    @Override
    public void realmSet$checksum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row$realm = proxyState.getRow$realm();
            // checksum is required as well, so a null value throws before the write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
            }
            row$realm.getTable().setString(columnInfo.checksumIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.checksumIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * id is written once by realm.createObjectInternal in copy when the row is created, and this
     * setter never writes it. Outside the proxyState.isUnderConstruction() path it throws. Inside
     * that path it does nothing.
     */
    @Override
    public void realmSet$id(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // checkIfValid runs before the RealmException is thrown, so any failure it raises is
            // reported in place of the primary key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 8 counts the persisted properties added below, items included. The three flags are
        // primary key, indexed and required, so every column except items is required, and only id
        // is a key and indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Schedule", 8, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("total", integerType, false, false, true);
        builder.addPersistedProperty("skip", integerType, false, false, true);
        builder.addPersistedProperty("limit", integerType, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("locale", stringType, false, false, true);
        builder.addPersistedProperty("fomId", stringType, false, false, true);
        // items is a LIST of links to the Event class, added with its own builder call instead of
        // the flag form.
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "Event");
        builder.addPersistedProperty("checksum", stringType, false, false, true);
        builder.addPersistedProperty("id", stringType, true, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "Schedule";
    }

    public static Schedule copyOrUpdate(Realm realm, Schedule object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // These are the same ownership rules as in ImageRealmProxy.copyOrUpdate: a Realm on
        // another thread throws, and a Realm with the same path returns the object itself.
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Schedule) cachedRealmObject;
        }

        ScheduleRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update, the primary key id decides the path: if no row has that id, the call falls
        // back to copy, which creates one.
        if (canUpdate) {
            // Look up an existing row with the same primary key
            Table table = realm.getTable(Schedule.class);
            long pkColumnIndex = ((ScheduleColumnInfo) realm.getSchema().getColumnInfo(Schedule.class)).idIndex;
            // findFirstString searches the id column, and Table.NO_MATCH means no row has this id.
            long objKey = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            }
            else {
                try {
                    // acceptDefaultValue is false and no fields are excluded, so setters called
                    // while this proxy is under construction write nothing. The set call must come
                    // before new, because realm$injectObjectContext reads this context.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(Schedule.class), false, Collections.<String> emptyList());
                    realmObject = new ScheduleRealmProxy();
                    // The proxy is cached under the source object before update runs, so any Event
                    // copy that leads back to this source Schedule reuses this row.
                    cache.put(object, realmObject);
                }
                finally {
                    // In finally so clear() runs even when construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // update overwrites every non-key field of the found row, and id stays as matched.
            return update(realm, realmObject, object, cache);
        }
        else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field except id, which
     * createObjectInternal already set.
     */
    public static Schedule copy(Realm realm, Schedule newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this run returns its copy, which keeps one row per source
        // even when the source is reached twice.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Schedule) realmObject;
        }

        // The id is supplied at creation because realmSet$id refuses to change it afterwards.
        Schedule realmObject1 = realm.createObjectInternal(Schedule.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // The copy is cached before any Event is copied, so an Event that leads back to newObject
        // during this run gets this row instead of a new one.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        realmObject1.realmSet$total(newObject.realmGet$total());
        realmObject1.realmSet$skip(newObject.realmGet$skip());
        realmObject1.realmSet$limit(newObject.realmGet$limit());
        // These setters are past construction, so a null locale, fomId or checksum on newObject
        // throws IllegalArgumentException after the row and the earlier fields have already been
        // written.
        realmObject1.realmSet$locale(newObject.realmGet$locale());
        realmObject1.realmSet$fomId(newObject.realmGet$fomId());
        RealmList<Event> items = newObject.realmGet$items();
        // A null source list leaves the new row's items as created. Otherwise the list is cleared
        // and refilled in source order, with each Event taken from the cache or from
        // EventRealmProxy.copyOrUpdate with the same update flag.
        if (items != null) {
            RealmList<Event> itemsRealmList = realmObject1.realmGet$items();
            itemsRealmList.clear();
            for (int itemsIndex = 0; itemsIndex < items.size(); itemsIndex++) {
                Event itemsItem = items.get(itemsIndex);
                Event cachedItem = (Event) cache.get(itemsItem);
                if (cachedItem != null) {
                    itemsRealmList.add(cachedItem);
                } else {
                    itemsRealmList.add(EventRealmProxy.copyOrUpdate(realm, itemsItem, update, cache));
                }
            }
        }
        realmObject1.realmSet$checksum(newObject.realmGet$checksum());
        return realmObject1;
    }

    public static Schedule createDetachedCopy(Schedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth rules match ImageRealmProxy.createDetachedCopy: a depth over maxDepth or a
        // null source gives null, and a copy cached at the same or a shallower depth is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Schedule unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new Schedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // Suppose a Schedule was copied first at depth 2 and is now reached at depth 1. The
            // cached object is refilled and minDepth becomes 1, so its items get one more level.
            if (currentDepth >= cachedObject.minDepth) {
                return (Schedule) cachedObject.object;
            }
            unmanagedCopy = (Schedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedCopy.realmSet$total(realmObject.realmGet$total());
        unmanagedCopy.realmSet$skip(realmObject.realmGet$skip());
        unmanagedCopy.realmSet$limit(realmObject.realmGet$limit());
        unmanagedCopy.realmSet$locale(realmObject.realmGet$locale());
        unmanagedCopy.realmSet$fomId(realmObject.realmGet$fomId());
        // At the depth limit the copy's items are null, not an empty list. With maxDepth 0, a
        // Schedule comes back with every scalar field set but with null items.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<Event> _realmGet$items = realmObject.realmGet$items();
            RealmList<Event> itemsRealmList = new RealmList<Event>();
            // The empty list is attached before it is filled, and each Event is copied one level
            // deeper. Because currentDepth is below maxDepth here, nextDepth never exceeds
            // maxDepth.
            unmanagedCopy.realmSet$items(itemsRealmList);
            int nextDepth = currentDepth + 1;
            int size = _realmGet$items.size();
            for (int i = 0; i < size; i++) {
                Event item = EventRealmProxy.createDetachedCopy(_realmGet$items.get(i), nextDepth, maxDepth, cache);
                itemsRealmList.add(item);
            }
        }
        unmanagedCopy.realmSet$checksum(realmObject.realmGet$checksum());
        // unmanagedCopy is a plain Schedule made with new, so this call runs Schedule's own
        // setter, not the primary key check in this class.
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());
        return unmanagedCopy;
    }

    /**
     * realmObject is the proxy that copyOrUpdate built for the existing row. All non-key fields
     * are overwritten from newObject, and the required string setters throw on null, just as in
     * copy.
     */
    static Schedule update(Realm realm, Schedule realmObject, Schedule newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$total(newObject.realmGet$total());
        realmObject.realmSet$skip(newObject.realmGet$skip());
        realmObject.realmSet$limit(newObject.realmGet$limit());
        realmObject.realmSet$locale(newObject.realmGet$locale());
        realmObject.realmSet$fomId(newObject.realmGet$fomId());
        RealmList<Event> itemsList = newObject.realmGet$items();
        RealmList<Event> itemsRealmList = realmObject.realmGet$items();
        // Equal sizes replace each slot in place; for example, two source Events over two stored
        // links give two set calls. Events here always go through copyOrUpdate with update set to
        // true.
        if (itemsList != null && itemsList.size() == itemsRealmList.size()) {
            int size = itemsList.size();
            for (int i = 0; i < size; i++) {
                Event item = itemsList.get(i);
                Event cachedItem = (Event) cache.get(item);
                if (cachedItem != null) {
                    itemsRealmList.set(i, cachedItem);
                } else {
                    itemsRealmList.set(i, EventRealmProxy.copyOrUpdate(realm, item, true, cache));
                }
            }
        } else {
            // Different sizes or a null source clear the list first. A null source leaves the list
            // empty, whereas copy leaves items untouched for a null source.
            itemsRealmList.clear();
            if (itemsList != null) {
                for (int i = 0; i < itemsList.size(); i++) {
                    Event item = itemsList.get(i);
                    Event cachedItem = (Event) cache.get(item);
                    if (cachedItem != null) {
                        itemsRealmList.add(cachedItem);
                    } else {
                        itemsRealmList.add(EventRealmProxy.copyOrUpdate(realm, item, true, cache));
                    }
                }
            }
        }
        realmObject.realmSet$checksum(newObject.realmGet$checksum());
        return realmObject;
    }

    public static ScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScheduleColumnInfo(schemaInfo);
    }

    /**
     * Identity is Realm path, table name and row value getRow$realm().getIndex(). Two proxies of
     * the same row compare equal even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleRealmProxy aSchedule = (ScheduleRealmProxy)o;

        // The path comparison is null-safe: two null paths count as equal.
        String path_realmAccessor = proxyState.getRealm$realm().getPath();
        String otherPath_realmAccessor = aSchedule.proxyState.getRealm$realm().getPath();
        if (path_realmAccessor != null ? !path_realmAccessor.equals(otherPath_realmAccessor) : otherPath_realmAccessor != null) return false;

        String tableName_realmAccessor = proxyState.getRow$realm().getTable().getName();
        String otherTableName_realmAccessor = aSchedule.proxyState.getRow$realm().getTable().getName();
        if (tableName_realmAccessor != null ? !tableName_realmAccessor.equals(otherTableName_realmAccessor) : otherTableName_realmAccessor != null) {
            return false;
        }

        if (proxyState.getRow$realm().getIndex() != aSchedule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path_realmAccessor = proxyState.getRealm$realm().getPath();
        String realmName = proxyState.getRow$realm().getTable().getName();
        // This is the same hash as in ImageRealmProxy: start at 17, then multiply by 31 and add
        // the path hash, the table-name hash and the row value folded by XOR of its two 32-bit
        // halves. Equal proxies therefore hash alike.
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((path_realmAccessor != null) ?  path_realmAccessor.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first, so that no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Schedule = proxy[");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skip:");
        stringBuilder.append(realmGet$skip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit:");
        stringBuilder.append(realmGet$limit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        // Unlike in ImageRealmProxy, strings are appended without a null check;
        // StringBuilder.append writes a null String as the text null.
        stringBuilder.append(realmGet$locale());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fomId:");
        stringBuilder.append(realmGet$fomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // Only the list size is printed, as in {items:RealmList<Event>[3]}, so no Event is read.
        stringBuilder.append("RealmList<Event>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checksum:");
        stringBuilder.append(realmGet$checksum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
