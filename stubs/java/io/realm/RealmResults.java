// Stands in for Realm Java's io.realm.RealmResults: deep copies of what a query found, which can also
// delete the stored objects they were copied from.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final List<RealmModel> stored;

    @SuppressWarnings("unchecked")
    RealmResults(List<RealmModel> stored) {
        this.stored = stored;
        for (RealmModel object : stored) {
            add((E) Realm.copy(object));
        }
    }

    /**
     * Realm throws outside a write transaction; this deletes anyway.
     */
    public boolean deleteAllFromRealm() {
        Realm.lock.lock();
        try {
            for (RealmModel object : stored) {
                Realm.table(object.getClass()).remove(object);
            }
        } finally {
            Realm.lock.unlock();
        }
        clear();
        return !stored.isEmpty();
    }
}
