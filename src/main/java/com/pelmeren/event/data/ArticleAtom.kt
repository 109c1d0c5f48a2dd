package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Defaults give Realm its no-argument constructor. The init block copies the arguments into the
 * stored fields.
 */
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
}
