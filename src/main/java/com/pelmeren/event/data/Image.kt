/*
 * Realm-stored image reference with nullable title, path and url; image gives url as a non-null
 * string, empty when unset.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class Image(
    var title: String? = null,
    var path: String? = null,
    var url: String? = null
) : RealmObject() {
    val image get() = url.orEmpty()

    // The accessors that the Realm proxy (io.realm.ImageRealmProxy) overrides
    open fun `realmGet$title`() = title
    /**
     * Each setter writes the Kotlin property directly, so its getter returns the new value.
     */
    open fun `realmSet$title`(value: String?) { title = value }
    open fun `realmGet$path`() = path
    open fun `realmSet$path`(value: String?) { path = value }
    open fun `realmGet$url`() = url
    open fun `realmSet$url`(value: String?) { url = value }
}
