package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Realm model pairing an optional caption with an optional image.
 */
open class AtomImage(
        var caption: String? =null,

        var image: Image? =null
) : RealmObject()
