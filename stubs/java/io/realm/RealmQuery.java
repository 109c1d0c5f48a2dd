// Stands in for Realm Java's io.realm.RealmQuery, under the names this app's code calls, over the
// in-memory store of the Realm stand-in.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private Predicate<RealmModel> condition = object -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        condition = condition.and(object -> Objects.equals(Realm.read(object, fieldName), value));
        return this;
    }

    /**
     * Returns a fixed list of the stored objects themselves, matched at call time, unlike Realm
     * Java's live, auto-updating results.
     */
    public RealmResults<E> findAll() {
        List<RealmModel> found = new ArrayList<>();
        Realm.lock.lock();
        try {
            for (RealmModel object : Realm.table(clazz)) {
                if (condition.test(object)) {
                    found.add(object);
                }
            }
        } finally {
            Realm.lock.unlock();
        }
        return new RealmResults<>(found);
    }

    // null when nothing matches.
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    // null when nothing matches.
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.read(object, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }
}
