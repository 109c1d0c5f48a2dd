/*
 * Realm-stored name and group of a tag, nested under ArticleTag's fields; the open
 * realmGet/realmSet pairs are what the Realm proxy overrides.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class ArticleTagFields(
        var tagName: String? = null,

        var tagGroup: String? = null
) : RealmObject() {
    // The accessors that the Realm proxy (io.realm.ArticleTagFieldsRealmProxy) overrides
    open fun `realmGet$tagName`() = tagName
    open fun `realmSet$tagName`(value: String?) { tagName = value }
    open fun `realmGet$tagGroup`() = tagGroup
    open fun `realmSet$tagGroup`(value: String?) { tagGroup = value }
}
