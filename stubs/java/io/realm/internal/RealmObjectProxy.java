// Stands in for Realm Java's io.realm.internal.RealmObjectProxy, under the names the proxies implement
// and call.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
