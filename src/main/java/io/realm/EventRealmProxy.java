package io.realm;

import com.pelmeren.event.data.Event;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * The proxy of Event, with only the static members that ScheduleRealmProxy calls. They copy managed objects,
 * which the in-memory Realm stand-in never makes.
 */
public class EventRealmProxy {

    /**
     * Always throws, whatever the arguments, so a caller fails here instead of getting a copy.
     */
    public static Event copyOrUpdate(Realm realm, Event object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("no managed objects");
    }

    /**
     * Detached copies fail the same way; depth and cache are never read.
     */
    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("no managed objects");
    }
}
