package io.realm;

import com.pelmeren.event.data.EventRelatedArticleSys;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * The proxy of EventRelatedArticleSys, with only the static members that EventRelatedArticleRealmProxy calls. They copy managed objects,
 * which the in-memory Realm stand-in never makes.
 */
public class EventRelatedArticleSysRealmProxy {

    /**
     * Always throws; realm, update flag and cache are never read, so a call fails before touching
     * them.
     */
    public static EventRelatedArticleSys copyOrUpdate(Realm realm, EventRelatedArticleSys object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("no managed objects");
    }

    /**
     * Detached copies fail the same way, at any depth.
     */
    public static EventRelatedArticleSys createDetachedCopy(EventRelatedArticleSys realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("no managed objects");
    }
}
