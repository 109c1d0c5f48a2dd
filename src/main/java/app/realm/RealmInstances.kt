/*
 * Opens the Realm registered for a model's class, or the default Realm if none is registered;
 * callers must close it.
 */
package app.realm

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel

fun <T: RealmModel> T.getRealm(): Realm
        = RealmSchemaRegistry.findSchema(javaClass)?.let { it.getRealmForSchema() } ?: Realm.getDefaultInstance()


fun RealmConfiguration.getRealmForSchema(): Realm
        = Realm.getInstance(this)
