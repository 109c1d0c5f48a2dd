package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Realm model holding only the tag's name and group.
 */
open class ArticleTagFields(
        var tagName: String? = null,

        var tagGroup: String? = null
) : RealmObject()
