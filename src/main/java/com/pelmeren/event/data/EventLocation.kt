/*
 * A Realm-persisted coordinate pair for an event, kept as nullable strings rather than numbers, so
 * any numeric parsing falls to the reader.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class EventLocation(

        var lat: String? = null,

        var lon: String? = null
) : RealmObject() {
    // The accessors that the Realm proxy (io.realm.EventLocationRealmProxy) overrides
    open fun `realmGet$lat`() = lat
    open fun `realmSet$lat`(value: String?) { lat = value }
    open fun `realmGet$lon`() = lon
    open fun `realmSet$lon`(value: String?) { lon = value }
}
