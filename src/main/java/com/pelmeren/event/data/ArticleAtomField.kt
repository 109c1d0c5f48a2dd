/*
 * Holds the content of one article atom as a Realm object: optional rich text, caption and image,
 * any of which may be null. The init block copies the constructor parameters into the fields after
 * their null initializers have run. The realmGet/realmSet accessors read and write those same
 * fields directly.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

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

    // The accessors that the Realm proxy (io.realm.ArticleAtomFieldRealmProxy) overrides
    open fun `realmGet$richTextBlock`() = richTextBlock
    open fun `realmSet$richTextBlock`(value: String?) { richTextBlock = value }
    open fun `realmGet$caption`() = caption
    open fun `realmSet$caption`(value: String?) { caption = value }
    open fun `realmGet$image`() = image
    open fun `realmSet$image`(value: Image?) { image = value }
}
