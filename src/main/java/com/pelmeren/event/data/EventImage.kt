package com.pelmeren.event.data

import io.realm.RealmObject

 open class EventImage(

      var img: String? = null,

      var path: String? = null,

      var url: String? = null) : RealmObject() {
      /**
       * Callers get an empty string instead of null when no url is set.
       */
      fun getImage() = url ?: ""
 }
