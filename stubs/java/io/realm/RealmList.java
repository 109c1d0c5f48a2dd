// Stands in for Realm Java's io.realm.RealmList: here always an unmanaged list, which Gson creates
// through the no-argument constructor and fills.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    // The managed form, which only the proxies name; the stand-in keeps no native lists.
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        // Realm makes a managed list here; this always throws.
        throw new UnsupportedOperationException("no managed lists");
    }

    public boolean isManaged() {
        return false;
    }
}
