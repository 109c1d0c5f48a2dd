/*
 * Realm-stored event split into sys and fields parts, with status checks computed from the current
 * clock on each read and a test on eventType.
 */
package com.pelmeren.event.data

import io.realm.RealmObject
import java.util.Date

open class Event(
        var sys: EventSys? = null,

        var fields: EventFields? = null
) : RealmObject() {
    
    /**
     * True only when now is strictly after fields.endsAt.
     */
    val hasFinished: Boolean
        get() {
            val currentDate = Date()
            return currentDate.after(fields?.endsAt)
        }

    val hasStarted: Boolean
        get() {
            val currentDate = Date()
            return currentDate.after(fields?.startsAt)
        }

    fun isF1Event(): Boolean {
        return when (this.fields?.eventType) {
            "f1_practice",
            "f1_qualifier",
            "f1_race" -> true

            else -> false
        }
    }
}
