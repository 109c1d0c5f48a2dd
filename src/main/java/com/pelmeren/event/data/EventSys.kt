/*
 * Realm-persisted metadata record: id defaults to an empty string, and every other field is
 * nullable.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class EventSys(
    var id: String = "",
    var type: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var revision: Int? = null,
    var locale: String? = null
) : RealmObject() {
}
