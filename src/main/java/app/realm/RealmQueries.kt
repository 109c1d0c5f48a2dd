package app.realm

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.lang.reflect.Field

/**
 * Throws for a class outside this Realm's schema instead of returning false.
 */
fun <T : RealmModel> T.hasPrimaryKey(realm: Realm) : Boolean {

    // Check if the class is part of this Realm's schema
    if (realm.getSchema().get(javaClass.simpleName) == null) {
        throw IllegalArgumentException(javaClass.simpleName + " is not part of the schema for this Realm. Did you added realm-android plugin in your build.gradle file?")
    }

    return realm.getSchema().get(javaClass.simpleName)?.hasPrimaryKey() ?: false
}

/**
 * Assign the primary key field, if it is null, to LastId + 1
 */
fun RealmModel.assignPrimaryKey(realm: Realm){
    val maxId: Number? = realm
            .where(javaClass)
            .max(realm.getSchema().get(javaClass.simpleName)?.getPrimaryKey())

    // An empty table gives a null max, so the first id is 1; a max of 41 gives 42.
    val nextId: Long = (maxId?.toLong() ?: 0L) + 1

    val primaryKeyFieldName: String? = realm.getSchema().get(javaClass.simpleName)?.getPrimaryKey()
    // Only fields declared on this class itself are found, and a null field name throws
    // NullPointerException.
    val primaryKeyField = javaClass.getDeclaredField(primaryKeyFieldName)
    try {
        val primaryKeyFieldAccessible = primaryKeyField.isAccessible

        // Field must be set temporarily to public otherwise it's not possible to get/set
        primaryKeyField.isAccessible = true

        // An id that is already set is kept; only a null field gets nextId.
        if (primaryKeyField.isFieldNull(this))
            primaryKeyField.set(this, nextId)

        primaryKeyField.isAccessible = primaryKeyFieldAccessible
    } catch (e: IllegalArgumentException) {
        // Field.set rejects a Long for a field of another type with IllegalArgumentException,
        // reported here with the field name.
        throw IllegalArgumentException("Primary key field " + primaryKeyFieldName + " must be of type Long to set a primary key automatically")
    }
}

/**
 * Checks if the object class has the [AutoIncrementPrimaryKey] annotation
 *
 * @return true if has annotation
 */
fun <T : RealmModel> T.hasAutoIncrementPrimaryKey()
        = javaClass.declaredAnnotations.any { it.annotationClass == AutoIncrementPrimaryKey::class }

fun <T : RealmModel> T.queryAllCopied(query: RealmQuery<T>.() -> Unit): MutableList<T> {
    // Results are copied before use closes the Realm, so the returned list stays readable
    // afterwards.
    return getRealm().use { realm ->
        realm.copyFromRealm(realm.where(javaClass).applyQuery(query).findAll())
    }
}

fun <T : RealmModel> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? {
    return getRealm().use { realm ->
        realm
            .where(javaClass).applyQuery(query)
            .findFirst().let { result ->
                if (result != null && RealmObject.isValid(result))
                    // Copied before the Realm closes; a missing or invalid result gives null.
                    realm.copyFromRealm(result)
                else null
            }
    }
}

/**
 * Checks if field is null or not
 *
 * @return false if is not null
 */
@Throws(IllegalAccessException::class)
fun Field.isFieldNull(obj: Any): Boolean {
    return try {
        get(obj) == null
    } catch (e: NullPointerException) {
        // A NullPointerException from get counts as a null field.
        true
    }
}

fun <T : RealmModel> T.insertOrUpdate() {
    this.getRealm().executeTransactionAndClose { realm ->
        if (hasAutoIncrementPrimaryKey()) {
            assignPrimaryKey(realm)
        }
        if (hasPrimaryKey(realm)) {
            realm.copyToRealmOrUpdate(this)
        } else {
            realm.copyToRealm(this)
        }
    }
}

/**
 * Runs [action] in a transaction on this Realm and closes the Realm afterwards
 */
fun Realm.executeTransactionAndClose(action: (Realm) -> Unit) {
    // use closes the Realm even when the action throws.
    use { realm ->
        realm.executeTransaction { action(realm) }
    }
}

// Runs the query block on the receiver and returns the receiver
private fun <T> T.applyQuery(query: T.() -> Unit): T {
    // The block changes the query in place; returning the receiver lets calls chain.
    query(this)
    return this
}
