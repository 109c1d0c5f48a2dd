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

/**
 * Proxy for EventRelatedArticle whose only field, sys, is a link to an EventRelatedArticleSys
 * object rather than a stored value.
 */
public class EventRelatedArticleRealmProxy extends EventRelatedArticle
    implements RealmObjectProxy {

    static final class EventRelatedArticleColumnInfo extends ColumnInfo {
        long sysIndex;

        EventRelatedArticleColumnInfo(OsSchemaInfo schemaInfo) {
            // One column, for the sys link.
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

    private EventRelatedArticleColumnInfo columnInfo;
    private ProxyState<EventRelatedArticle> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("sys");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    EventRelatedArticleRealmProxy() {
        proxyState.p();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void b() {
        // Returns early once bound, so the column info cast happens only on first use.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        this.columnInfo = (EventRelatedArticleColumnInfo) context.c();
        this.proxyState = new ProxyState<EventRelatedArticle>(this);
        proxyState.setRealm$realm(context.e());
        proxyState.setRow$realm(context.f());
        proxyState.setAcceptDefaultValue$realm(context.b());
        proxyState.setExcludeFields$realm(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public EventRelatedArticleSys realmGet$sys() {
        proxyState.f().b();
        // Null is returned when the check on the sys column is true; otherwise the linked object
        // is fetched through get.
        if (proxyState.g().D(columnInfo.sysIndex)) {
            return null;
        }
        return proxyState.f().get(EventRelatedArticleSys.class, proxyState.g().Q(columnInfo.sysIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sys(EventRelatedArticleSys value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Skipped without error when "sys" is in the list from proxyState.e(), which binding
            // sets from context.d().
            if (proxyState.e().contains("sys")) {
                return;
            }
            // The cast to RealmObjectProxy below needs a managed object, so an unmanaged value is
            // first passed through S on this realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (EventRelatedArticleSys) ((Realm) proxyState.f()).S(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.I0(columnInfo.sysIndex);
            } else {
                // The object is checked before its row value is written into the link column.
                proxyState.checkValidObject(value);
                row.i().v(columnInfo.sysIndex, row.f(), ((RealmObjectProxy) value).a().g().f(), true);
            }
        } else {
            proxyState.f().b();
            if (value == null) {
                proxyState.g().I0(columnInfo.sysIndex);
                return;
            }
            // Unlike the first path, no unmanaged value is converted here; it reaches
            // checkValidObject as given.
            proxyState.checkValidObject(value);
            proxyState.g().f0(columnInfo.sysIndex, ((RealmObjectProxy) value).a().g().f());
        }
    }

    public static EventRelatedArticle copy(Realm realm, EventRelatedArticle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRelatedArticle) cachedRealmObject;
        }
        EventRelatedArticle realmObject = realm.createObjectInternal(EventRelatedArticle.class, false, Collections.<String>emptyList());
        // Cached before sys is copied, so if sys links back to newObject, the recursive copy finds
        // this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        EventRelatedArticleSys sysObj = newObject.realmGet$sys();
        if (sysObj == null) {
            realmObject.realmSet$sys(null);
        } else {
            // A sys already copied in this pass is reused, so one sys shared by several articles
            // stays one row.
            EventRelatedArticleSys cachesys = (EventRelatedArticleSys) cache.get(sysObj);
            if (cachesys != null) {
                realmObject.realmSet$sys(cachesys);
            } else {
                // Copied recursively with the same cache and update flag.
                realmObject.realmSet$sys(EventRelatedArticleSysRealmProxy.copyOrUpdate(realm, sysObj, update, cache));
            }
        }
    return realmObject;
    }

    public static EventRelatedArticle copyOrUpdate(Realm realm, EventRelatedArticle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).a().f();
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // With the same realm path, the object is already here and is returned without copying
            // sys.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.v.get();
        RealmObjectProxy proxy = cache.get(object);
        if (proxy != null) {
            return (EventRelatedArticle) proxy;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static EventRelatedArticle createDetachedCopy(EventRelatedArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the article copied at depth 0 gets its sys at depth 1, and
        // anything sys links to at depth 2 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        EventRelatedArticle standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new EventRelatedArticle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // An article first reached deeper may have had its sys cut off by maxDepth. First
            // reached at depth 1 with maxDepth 1, sys is null; when reached again at depth 0, the
            // refill copies sys at depth 1.
            if (currentDepth >= cachedObject.a) {
                return (EventRelatedArticle) cachedObject.b;
            } else {
                standaloneObject = (EventRelatedArticle) cachedObject.b;
                cachedObject.a = currentDepth; // Reset cache to the newest depth.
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
        // For a set link, only the type name is printed, never the linked object's fields.
        stringBuilder.append(realmGet$sys() != null ? "EventRelatedArticleSys" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hash and equals depend on the row, not on sys, so changing the link does not change the
        // hash.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().i().l();
        long rowIndex = proxyState.g().f();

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

        String path = proxyState.f().getPath();
        String otherPath = aEventRelatedArticle.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().i().l();
        String otherTableName = aEventRelatedArticle.proxyState.g().i().l();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().f() != aEventRelatedArticle.proxyState.g().f()) return false;

        return true;
    }

    public static EventRelatedArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventRelatedArticleColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static String getTableName() {
        return "EventRelatedArticle";
    }

    // Returns the proxy state.
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventRelatedArticle", 1, 0);
        // A link property to the EventRelatedArticleSys table; this name must match that class's
        // table name in the schema.
        builder.addPersistedLinkProperty("sys", RealmFieldType.OBJECT, "EventRelatedArticleSys");
        return builder.c();
    }

    private static final OsObjectSchemaInfo schemaInfo = EventRelatedArticleRealmProxy.buildSchemaInfo();
}
