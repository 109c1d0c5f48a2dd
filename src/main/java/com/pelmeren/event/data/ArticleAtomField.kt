package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Stores one body block's rich text, caption and image. All are nullable, and the init block sets
 * them from the constructor.
 */
open class ArticleAtomField (
        richTextBlock: String? = null,
        caption: String? = null,
        image: Image? = null) : RealmObject() {

    // MARK: - Variables
    var richTextBlock: String? = null
    var caption: String? = null
    var image: Image? = null

    // MARK: Init
    init {
        this.richTextBlock = richTextBlock
        this.caption = caption
        this.image = image
    }
}
