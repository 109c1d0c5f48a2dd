/*
 * Maps the ArticleList model onto a Realm table row with three int columns, a list of links to
 * ArticleMeta rows, a string primary key gp and a required locale string. Column indices come from
 * ArticleListColumnInfo, and each proxy is bound to its row from the thread's object context in
 * realm$injectObjectContext. copyOrUpdate either finds an existing row by gp and overwrites it
 * through update, or makes a new row keyed by gp through copy. Both paths recurse into
 * ArticleMetaRealmProxy with one shared cache. createDetachedCopy builds unmanaged copies up to a
 * depth limit, and equals and hashCode identify a proxy by Realm path, table and row index.
 */
package io.realm;

import com.pelmeren.event.data.ArticleList;
import com.pelmeren.event.data.ArticleMeta;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Accessors read and write only through proxyState and columnInfo, which realm$injectObjectContext
 * sets. itemsRealmList is built the first time items is read.
 */
public class ArticleListRealmProxy extends ArticleList implements RealmObjectProxy {

    /**
     * Created once at class load and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per persisted field, each resolved by name against the ArticleList
     * object schema.
     */
    static final class ArticleListColumnInfo extends ColumnInfo {

        long totalIndex;
        long skipIndex;
        long limitIndex;
        long itemsIndex;
        long gpIndex;
        long localeIndex;

        ArticleListColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 equals the number of addColumnDetails calls below, so adding a field means
            // raising it.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ArticleList");
            this.totalIndex = addColumnDetails("total", objectSchemaInfo);
            this.skipIndex = addColumnDetails("skip", objectSchemaInfo);
            this.limitIndex = addColumnDetails("limit", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", objectSchemaInfo);
            this.gpIndex = addColumnDetails("gp", objectSchemaInfo);
            this.localeIndex = addColumnDetails("locale", objectSchemaInfo);
        }

        /**
         * Copies all six indices from src to dst. The casts throw ClassCastException if either
         * argument is another ColumnInfo type.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleListColumnInfo src = (ArticleListColumnInfo) rawSrc;
            final ArticleListColumnInfo dst = (ArticleListColumnInfo) rawDst;
            dst.totalIndex = src.totalIndex;
            dst.skipIndex = src.skipIndex;
            dst.limitIndex = src.limitIndex;
            dst.itemsIndex = src.itemsIndex;
            dst.gpIndex = src.gpIndex;
            dst.localeIndex = src.localeIndex;
        }
    }

    private ArticleListColumnInfo columnInfo;
    private ProxyState<ArticleList> proxyState;
    /**
     * Lazily built wrapper for the items column, kept for the life of the proxy.
     */
    private RealmList<ArticleMeta> itemsRealmList;

    @SuppressWarnings("unused")
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(6);
        fieldNames.add("total");
        fieldNames.add("skip");
        fieldNames.add("limit");
        fieldNames.add("items");
        fieldNames.add("gp");
        fieldNames.add("locale");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run. After
     * setConstructionFinished, the setters skip their under-construction branch.
     */
    ArticleListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call binds the proxy. The values come from BaseRealm.objectContext, which
     * copyOrUpdate sets just before it calls new ArticleListRealmProxy().
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        columnInfo = (ArticleListColumnInfo) realmThreadState.getColumnInfo();
        proxyState = new ProxyState<ArticleList>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits, so a stored 2^32 + 7 reads
     * as 7. skip and limit read the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(int value) {
        // skip and limit follow the same pattern. Under construction the write is dropped unless
        // getAcceptDefaultValue$realm() holds, and goes through setLong(..., true). Otherwise
        // checkIfValid() runs, then setLong on the row. An int cannot be null,
        // so there is no null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this table write as a default value made during
            // construction.
            row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$skip() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.skipIndex);
    }

    @Override
    public void realmSet$skip(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.skipIndex, row.getIndex(), value, true);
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
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.limitIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.limitIndex, value);
        }
    }

    /**
     * Returns a RealmList backed by the row's OsList rather than a detached copy, so adds and
     * removes on it change the stored links.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ArticleMeta> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // Every call after the first returns the same wrapper, built over the OsList from getModelList.
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsRealmList = new RealmList<ArticleMeta>(ArticleMeta.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    @Override
    public void realmSet$items(RealmList<ArticleMeta> value) {
        // Under construction the call stops unless getAcceptDefaultValue$realm() holds and "items"
        // is absent from getExcludeFields$realm(). Unmanaged elements are converted with
        // realm.copyToRealm into a new RealmList, so the caller's list is not
        // changed. Null and managed elements are kept as they are.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ArticleMeta> original = value;
                value = new RealmList<ArticleMeta>();
                for (ArticleMeta item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches above end up here, and checkIfValid() runs before the OsList is fetched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        // For example, with a stored list of 3 and a value of 3, each slot is overwritten with
        // setRow. A value of 2 triggers removeAll and then two addRow calls, and a null value
        // triggers removeAll and returns, leaving the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths we simply update the list
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ArticleMeta linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Every element must be a RealmObjectProxy by now. Outside the construction branch
                // nothing converts unmanaged elements, so such an element fails with
                // ClassCastException. This applies to the appending loop too.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, remove existing and add new
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ArticleMeta linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the primary key, the column copyOrUpdate searches with findFirstString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$gp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gpIndex);
    }

    @Override
    public void realmSet$gp(String value) {
        // gp is fixed at creation. Under construction the call is ignored; otherwise checkIfValid()
        // runs and RealmException is always thrown. That is why copy passes gp to
        // createObjectInternal instead of calling
        // this setter.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'gp' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localeIndex);
    }

    @Override
    public void realmSet$locale(String value) {
        // Null is rejected with IllegalArgumentException on both paths before anything is written.
        // Under construction the check comes after getAcceptDefaultValue$realm(), so a dropped
        // write never throws.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
            } else {
                row.getTable().setString(columnInfo.localeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locale' to null.");
            } else {
                proxyState.getRow$realm().setString(columnInfo.localeIndex, value);
            }
        }
    }

    /**
     * Must match ArticleListColumnInfo in table name and property names. The 6 counts persisted
     * properties and the 0 counts computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArticleList", 6, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The final true marks total, skip and limit as required, which matches their int Java
        // type.
        builder.addPersistedProperty("total", integerType, false, false, true);
        builder.addPersistedProperty("skip", integerType, false, false, true);
        builder.addPersistedProperty("limit", integerType, false, false, true);
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "ArticleMeta");
        RealmFieldType stringType = RealmFieldType.STRING;
        // gp is the primary key, indexed and required, and realmSet$gp refuses any change once the
        // object exists.
        builder.addPersistedProperty("gp", stringType, true, true, true);
        // locale is required but not a key, which is why its setter throws on null.
        builder.addPersistedProperty("locale", stringType, false, false, true);
        return builder.build();
    }

    @SuppressWarnings("ConstantConditions")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static ArticleListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleListColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ArticleList";
    }

    /**
     * Creates the row with gp already set as its primary key, then fills the other fields. The
     * proxy is cached under newObject first, so a cycle leading back to it reuses this row.
     */
    public static ArticleList copy(Realm realm, ArticleList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            //noinspection unchecked
            return (ArticleList) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ArticleList realmObject = realm.createObjectInternal(ArticleList.class, newObject.realmGet$gp(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Finish the copy by syncing the field values.
        realmObject.realmSet$total(newObject.realmGet$total());
        realmObject.realmSet$skip(newObject.realmGet$skip());
        realmObject.realmSet$limit(newObject.realmGet$limit());

        // The stored list is cleared, then gets one entry per source item in order. Each entry is
        // a cached ArticleMeta if this pass already copied it, or else the result of
        // ArticleMetaRealmProxy.copyOrUpdate with the same update flag. A null source list leaves
        // items untouched.
        RealmList<ArticleMeta> itemsList = newObject.realmGet$items();
        if (itemsList != null) {
            RealmList<ArticleMeta> itemsRealmList = realmObject.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                ArticleMeta itemsItem = itemsList.get(i);
                ArticleMeta cacheitems = (ArticleMeta) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(ArticleMetaRealmProxy.copyOrUpdate(realm, itemsItem, update, cache));
                }
            }
        }

        // Copied after items, so a null locale throws IllegalArgumentException from the setter
        // once the row and its list already exist.
        realmObject.realmSet$locale(newObject.realmGet$locale());

        return realmObject;
    }

    public static ArticleList copyOrUpdate(Realm realm, ArticleList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already in a Realm with the same path is returned unchanged. One whose Realm
        // has a different threadId is rejected with IllegalArgumentException.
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
        // Fetched here so the update branch can bind a new proxy to the found row through it.
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleList) realmObject;
        }

        // With update true, a row with the same gp is looked up, and no match turns canUpdate off
        // so the call falls back to copy. For example, with update true and gp "a" already stored,
        // that row is bound to a new proxy and overwritten by update. With gp "b" not stored, copy
        // makes a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ArticleList.class);
            ArticleListColumnInfo columnInfo = (ArticleListColumnInfo) realm.getSchema().getColumnInfo(ArticleList.class);
            long pkColumnIndex = columnInfo.gpIndex;
            String value = object.realmGet$gp();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // realm$injectObjectContext() of the new proxy takes its state from
                    // BaseRealm.objectContext. So set(...) is called with the found row before
                    // construction, and clear() runs in finally
                    // even if construction throws.
                    realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ArticleList.class), false, Collections.<String> emptyList());
                    realmObject = new ArticleListRealmProxy();
                    // Cached before update runs, so items that lead back to object resolve to this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmThreadState.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        return canUpdate ? update(realm, (ArticleListRealmProxy)realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Copies a managed ArticleList into an unmanaged one, counting depth as the links followed
     * from the root. Past maxDepth, or for null input, it returns null. The cache handling matches
     * ArticleHeroRealmProxy.createDetachedCopy.
     */
    @SuppressWarnings("cast")
    public static ArticleList createDetachedCopy(ArticleList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        ArticleList standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new ArticleList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleList)cachedObject.object;
            }
            standaloneObject = (ArticleList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        standaloneObject.realmSet$total(realmObject.realmGet$total());
        standaloneObject.realmSet$skip(realmObject.realmGet$skip());
        standaloneObject.realmSet$limit(realmObject.realmGet$limit());

        // Deep copy of items
        if (currentDepth == maxDepth) {
            standaloneObject.realmSet$items(null);
        } else {
            RealmList<ArticleMeta> source = realmObject.realmGet$items();
            RealmList<ArticleMeta> destination = new RealmList<ArticleMeta>();
            // destination is attached before it is filled, so the standalone object ends up
            // holding the completed list.
            standaloneObject.realmSet$items(destination);
            int nextDepth = currentDepth + 1;
            int size = source.size();
            for (int i = 0; i < size; i++) {
                ArticleMeta item = ArticleMetaRealmProxy.createDetachedCopy(source.get(i), nextDepth, maxDepth, cache);
                destination.add(item);
            }
        }
        // standaloneObject is a plain ArticleList, not this proxy, so this call goes to the
        // model's own setter and not to the throwing realmSet$gp above.
        standaloneObject.realmSet$gp(realmObject.realmGet$gp());
        standaloneObject.realmSet$locale(realmObject.realmGet$locale());
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row except gp, which stays as the key the row
     * was found by. Nested ArticleMeta objects always go through copyOrUpdate with update true,
     * whatever flag the caller of copyOrUpdate passed.
     */
    static ArticleList update(Realm realm, ArticleList realmObject, ArticleList newObject, Map<RealmModel, RealmObjectProxy> cache) {

        realmObject.realmSet$total(newObject.realmGet$total());

        realmObject.realmSet$skip(newObject.realmGet$skip());

        realmObject.realmSet$limit(newObject.realmGet$limit());

        RealmList<ArticleMeta> itemsList = newObject.realmGet$items();
        RealmList<ArticleMeta> itemsRealmList = realmObject.realmGet$items();
        int objectsSize;
        // Equal sizes replace entries slot by slot with set. Any other size, or a null source,
        // clears the list first and then appends, so a null itemsList leaves items empty.
        if (itemsList != null && itemsList.size() == itemsRealmList.size()) {
            objectsSize = itemsList.size();
            for (int i = 0; i < objectsSize; i++) {
                ArticleMeta itemsItem = itemsList.get(i);
                ArticleMeta cacheitems = (ArticleMeta) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.set(i, cacheitems);
                } else {
                    itemsRealmList.set(i, ArticleMetaRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                }
            }
        } else {
            itemsRealmList.clear();
            if (itemsList != null) {
                for (int i = 0; i < itemsList.size(); i++) {
                    ArticleMeta itemsItem = itemsList.get(i);
                    ArticleMeta cacheitems = (ArticleMeta) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.add(cacheitems);
                    } else {
                        itemsRealmList.add(ArticleMetaRealmProxy.copyOrUpdate(realm, itemsItem, true, cache));
                    }
                }
            }
        }

        // Set last, so a null locale throws after the scalars and items are already written.
        realmObject.realmSet$locale(newObject.realmGet$locale());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a row that is no longer valid. items is shown only as its size,
     * as in RealmList<ArticleMeta>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleList = proxy[");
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
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<ArticleMeta>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gp:");
        stringBuilder.append(realmGet$gp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        stringBuilder.append(realmGet$locale());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the path, table name and row index, the same values equals compares, so equal proxies
     * hash alike. The XOR folds the row index's high 32 bits into the low ones.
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
     * Equal only to another ArticleListRealmProxy on the same row, meaning the same Realm path,
     * table name and row index. Two distinct proxy objects bound to one row therefore compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleListRealmProxy aArticleList = (ArticleListRealmProxy)o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleList.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.getRow$realm().getIndex() == aArticleList.proxyState.getRow$realm().getIndex();
    }
}
