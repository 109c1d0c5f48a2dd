/*
 * One block of an article body stored as a Realm object: a content type string plus its field set.
 * The init block copies the plain constructor parameters into the fields, and the
 * realmGet/realmSet pairs read and write them.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class ArticleAtom (
        contentType: String? = null,
        fields: ArticleAtomField? = null) : RealmObject() {

    // MARK: - Variables
    var contentType: String? = null
    var fields: ArticleAtomField? = null

    // MARK: Init
    init {
        this.contentType = contentType
        this.fields = fields

    }

    // The accessors that the Realm proxy (io.realm.ArticleAtomRealmProxy) overrides
    open fun `realmGet$contentType`() = contentType
    open fun `realmSet$contentType`(value: String?) { contentType = value }
    open fun `realmGet$fields`() = fields
    open fun `realmSet$fields`(value: ArticleAtomField?) { fields = value }
}
