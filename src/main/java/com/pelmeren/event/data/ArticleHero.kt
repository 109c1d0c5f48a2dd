/*
 * The hero of an article as a Realm object, with a content type string and an AtomImage field set,
 * both nullable. The init block copies the constructor values into the fields, which the
 * realmGet/realmSet accessors then read and write.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class ArticleHero(
        contentType: String? = null,
        fields: AtomImage? = null) : RealmObject() {

    // MARK: - Variables
    var contentType: String? = null
    var fields: AtomImage? = null

    // MARK: Init
    init {
        this.contentType = contentType
        this.fields = fields
    }

    // The accessors that the Realm proxy (io.realm.ArticleHeroRealmProxy) overrides
    open fun `realmGet$contentType`() = contentType
    open fun `realmSet$contentType`(value: String?) { contentType = value }
    open fun `realmGet$fields`() = fields
    open fun `realmSet$fields`(value: AtomImage?) { fields = value }
}
