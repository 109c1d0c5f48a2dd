package com.pelmeren.event.data

import io.realm.RealmObject

open class Image(
    var title: String? = null,
    var path: String? = null,
    var url: String? = null
) : RealmObject() {
    /**
     * Never null: a missing url yields an empty string.
     */
    val image get() = url.orEmpty()

}
