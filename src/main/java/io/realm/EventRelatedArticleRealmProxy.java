/*
 * Maps the EventRelatedArticle model onto a Realm table row whose single column, sys, links to a
 * row of EventRelatedArticleSys. Once realm$injectObjectContext binds the proxy, the getter turns
 * the stored link into a managed object. The setter stores the target's row index, copying an
 * unmanaged target into the realm first while under construction. copy and createDetachedCopy pass
 * the linked object on to EventRelatedArticleSysRealmProxy with the same cache. equals and
 * hashCode rest on realm path, table name and row index.
 */
package io.realm;

import com.pelmeren.event.data.EventRelatedArticle;
import com.pelmeren.event.data.EventRelatedArticleSys;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EventRelatedArticleRealmProxy extends EventRelatedArticle
    implements RealmObjectProxy {

    static final class EventRelatedArticleColumnInfo extends ColumnInfo {
        long sysIndex;

        EventRelatedArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventRelatedArticle");
            this.sysIndex = addColumnDetails("sys", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final EventRelatedArticleColumnInfo srcInfo = (EventRelatedArticleColumnInfo) src;
            final EventRelatedArticleColumnInfo dstInfo = (EventRelatedArticleColumnInfo) dst;
            dstInfo.sysIndex = srcInfo.sysIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, equals and
     * hashCode dereferences them, so none may be called before binding.
     */
    private EventRelatedArticleColumnInfo columnInfo;
    private ProxyState<EventRelatedArticle> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("sys");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EventRelatedArticleRealmProxy() {
        // Ends the construction phase, so later realmSet$sys calls take the plain path. proxyState
        // must already be bound by realm$injectObjectContext, since this constructor does not set
        // it.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventRelatedArticleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventRelatedArticle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public EventRelatedArticleSys realmGet$sys() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without a lookup; otherwise the row index from getLink is
        // resolved through the same realm to a managed EventRelatedArticleSys.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sysIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventRelatedArticleSys.class, proxyState.getRow$realm().getLink(columnInfo.sysIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sys(EventRelatedArticleSys value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped without error when "sys" is in the list from
            // proxyState.getExcludeFields$realm(), which binding sets from
            // context.getExcludeFields().
            if (proxyState.getExcludeFields$realm().contains("sys")) {
                return;
            }
            // The cast to RealmObjectProxy below needs a managed object, so an unmanaged value is
            // first passed through copyToRealm on this realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (EventRelatedArticleSys) ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sysIndex);
            } else {
                // checkValidObject runs on the value before its row index is read as the link
                // target.
                proxyState.checkValidObject(value);
                // Only the target's row index is stored. value must be a RealmObjectProxy here or
                // the cast throws ClassCastException; on this path an unmanaged value was already
                // copied in above.
                row.getTable().setLink(columnInfo.sysIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Unlike the construction path, this path neither copies an unmanaged value into the
            // realm nor consults the exclude list.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.sysIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sysIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates a managed EventRelatedArticle and links it to a managed form of newObject's sys, or
     * leaves the link null when sys is null. The article is cached before sys is handled, so any
     * later lookup of newObject in the same cache, even during the sys copy, returns this row.
     */
    public static EventRelatedArticle copy(Realm realm, EventRelatedArticle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRelatedArticle) cachedRealmObject;
        }
        EventRelatedArticle realmObject = realm.createObjectInternal(EventRelatedArticle.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        EventRelatedArticleSys sysObj = newObject.realmGet$sys();
        if (sysObj == null) {
            realmObject.realmSet$sys(null);
        } else {
            // A sys object already copied in this run is linked directly; otherwise copying is
            // handed to EventRelatedArticleSysRealmProxy.copyOrUpdate with the same realm, update
            // flag and cache.
            EventRelatedArticleSys cachesys = (EventRelatedArticleSys) cache.get(sysObj);
            if (cachesys != null) {
                realmObject.realmSet$sys(cachesys);
            } else {
                realmObject.realmSet$sys(EventRelatedArticleSysRealmProxy.copyOrUpdate(realm, sysObj, update, cache));
            }
        }
    return realmObject;
    }

    /**
     * Returns object unchanged when a realm on this thread with the same path already manages it;
     * otherwise returns its cached copy or calls copy, which also copies the linked sys. A managed
     * object from another thread's realm throws IllegalArgumentException.
     */
    public static EventRelatedArticle copyOrUpdate(Realm realm, EventRelatedArticle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy proxy = cache.get(object);
        if (proxy != null) {
            return (EventRelatedArticle) proxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds an unmanaged EventRelatedArticle. Returns null for a null realmObject or when
     * currentDepth exceeds maxDepth. The linked sys is copied one level deeper, at currentDepth +
     * 1, with the same maxDepth and cache, so each followed link counts toward the limit.
     */
    public static EventRelatedArticle createDetachedCopy(EventRelatedArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        EventRelatedArticle standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new EventRelatedArticle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy reached before at this depth or shallower is returned without refilling.
            // Reached shallower than before, it is refilled so sys can be copied with more depth
            // left, e.g. minDepth 2 with currentDepth 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventRelatedArticle) cachedObject.object;
            } else {
                standaloneObject = (EventRelatedArticle) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Reset cache to the newest depth.
            }
        }

        // Deep copy of sys
        standaloneObject.realmSet$sys(EventRelatedArticleSysRealmProxy.createDetachedCopy(realmObject.realmGet$sys(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventRelatedArticle = proxy[");
        stringBuilder.append("{sys:");
        // Prints only whether sys is set, as EventRelatedArticleSys or null, never the linked
        // contents; e.g. EventRelatedArticle = proxy[{sys:null}].
        stringBuilder.append(realmGet$sys() != null ? "EventRelatedArticleSys" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Same three inputs as equals, so equal proxies hash alike; the row index is folded to int
        // by xoring its high and low halves.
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
        if (o == null || getClass() != o.getClass()) return false;

        EventRelatedArticleRealmProxy aEventRelatedArticle = (EventRelatedArticleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventRelatedArticle.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventRelatedArticle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventRelatedArticle.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static EventRelatedArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventRelatedArticleColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static String getSimpleClassName() {
        return "EventRelatedArticle";
    }

    // Returns the proxy state.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventRelatedArticle", 1, 0);
        // sys is registered as an OBJECT link to the EventRelatedArticleSys class, the type
        // realmGet$sys resolves its link into.
        builder.addPersistedLinkProperty("sys", RealmFieldType.OBJECT, "EventRelatedArticleSys");
        return builder.build();
    }

    private static final OsObjectSchemaInfo schemaInfo = EventRelatedArticleRealmProxy.createExpectedObjectSchemaInfo();
}
