package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Coordinates are kept as strings, exactly as received.
 */
open class EventLocation(

        var lat: String? = null,

        var lon: String? = null
) : RealmObject()
