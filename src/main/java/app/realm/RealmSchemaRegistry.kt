/*
 * Maps model classes to Realm configurations for getRealm.
 */
package app.realm

import io.realm.RealmConfiguration
import io.realm.RealmModel

class RealmSchemaRegistry {
    companion object {

        private val schemas: MutableMap<Class<out RealmModel>, RealmConfiguration> = HashMap()

        private val TAG = RealmSchemaRegistry::class.java.simpleName

        private fun getSchemas() = schemas

        fun <T : RealmModel> findSchema(modelClass: Class<T>): RealmConfiguration? {
            // The lookup uses the exact class as the key, so a subclass is not matched and an
            // unregistered class returns null.
            return getSchemas()[modelClass]
        }
    }
}
