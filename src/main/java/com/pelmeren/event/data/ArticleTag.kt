package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Realm model, so every field is nullable and defaulted.
 */
open class ArticleTag(
        var id: String? = null,

        var fields: ArticleTagFields? = null
) : RealmObject()
