/*
 * Realm-stored captioned image, used as ArticleMeta's thumbnail, wrapping a nested Image with open
 * accessors for the Realm proxy to override.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class AtomImage(
        var caption: String? =null,

        var image: Image? =null
) : RealmObject() {
    // The accessors that the Realm proxy (io.realm.AtomImageRealmProxy) overrides
    open fun `realmGet$caption`() = caption
    open fun `realmSet$caption`(value: String?) { caption = value }
    open fun `realmGet$image`() = image
    open fun `realmSet$image`(value: Image?) { image = value }
}
