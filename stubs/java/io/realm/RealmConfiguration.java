// Stands in for Realm Java's io.realm.RealmConfiguration. The in-memory stand-in has one store and
// nothing to configure; app/realm only names the type.
package io.realm;

public class RealmConfiguration {
}
