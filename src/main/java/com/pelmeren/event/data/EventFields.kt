package com.pelmeren.event.data

import io.realm.RealmList
import io.realm.RealmObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class EventFields (

    var fomRaceId: String? = null,

    var title: String? = null,

    var eventType: String? = null,

    var startTime: String? = null,

    var endTime: String? = null,

    var body: String? = null,

    var location: EventLocation? = null,

    var image: RealmList<EventImage>? = null,

    var relatedArticle: EventRelatedArticle? = null

) : RealmObject() {
    // The getter always derives the date from startTime
    // Left out of the JSON that checksums hash: it holds the time of construction, not content
    @Transient
    var startsAt: Date = Date()
        get() {
            // A new formatter per call; SimpleDateFormat is not thread-safe, so sharing one would
            // need care. "yyyy-MM-ddTHH:mmZZZ" expects e.g. 2021-03-28T15:00+0100.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZZZ", Locale.getDefault())
            // parse throws ParseException when startTime does not match, and fails on null.
            return format.parse(startTime)
        }

    // The getter always derives the date from endTime
    // Left out of the JSON that checksums hash: it holds the time of construction, not content
    @Transient
    var endsAt: Date = Date()
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZZZ", Locale.getDefault())
            return format.parse(endTime)
        }
}
