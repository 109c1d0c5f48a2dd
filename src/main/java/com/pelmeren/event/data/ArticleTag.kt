/*
 * Realm-stored article tag pairing an id with a nested ArticleTagFields record, exposed through
 * the open accessors the Realm proxy overrides.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class ArticleTag(
        var id: String? = null,

        var fields: ArticleTagFields? = null
) : RealmObject() {
    // The accessors that the Realm proxy (io.realm.ArticleTagRealmProxy) overrides
    open fun `realmGet$id`() = id
    open fun `realmSet$id`(value: String?) { id = value }
    open fun `realmGet$fields`() = fields
    open fun `realmSet$fields`(value: ArticleTagFields?) { fields = value }
}
