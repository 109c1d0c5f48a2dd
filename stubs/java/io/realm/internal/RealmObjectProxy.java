// Stands in for Realm Java's io.realm.internal.RealmObjectProxy, under the names the proxies implement
// and call: each name of a member falls back on the other, so a proxy implements one of them.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    default void b() {
        realm$injectObjectContext();
    }

    default void realm$injectObjectContext() {
        b();
    }

    default ProxyState<?> a() {
        return realmGet$proxyState();
    }

    default ProxyState<?> realmGet$proxyState() {
        return a();
    }

    class CacheData<E extends RealmModel> {
        public int a; // minDepth
        public E b; // object
        public int minDepth;
        public E object;

        public CacheData(int minDepth, E object) {
            this.a = this.minDepth = minDepth;
            this.b = this.object = object;
        }
    }
}
