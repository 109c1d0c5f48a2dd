// Stands in for Realm Java's io.realm.RealmObject, the base class of the models. It has no instance
// fields, as Gson writes superclass fields into the JSON that the checksums hash.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    // The stand-in hands out only unmanaged objects, and these stay valid.
    public static boolean isValid(RealmModel object) {
        // True even for proxies, unlike Realm, which checks their row.
        return true;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy;
    }
}
