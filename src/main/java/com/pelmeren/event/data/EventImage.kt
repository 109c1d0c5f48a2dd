/*
 * A Realm-persisted image entry of an event, holding three nullable strings, of which getImage
 * exposes only the url.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

 open class EventImage(

      var img: String? = null,

      var path: String? = null,

      var url: String? = null) : RealmObject() {
      /**
       * Returns the url, or an empty string when url is null, so callers never receive null.
       */
      fun getImage() = url ?: ""

    // The accessors that the Realm proxy (io.realm.EventImageRealmProxy) overrides
    open fun `realmGet$img`() = img
    open fun `realmSet$img`(value: String?) { img = value }
    open fun `realmGet$path`() = path
    open fun `realmSet$path`(value: String?) { path = value }
    open fun `realmGet$url`() = url
    open fun `realmSet$url`(value: String?) { url = value }
 }
