/*
 * Holds one event's date strings, timezone and display settings. startsAt and endsAt re-parse the
 * "yyyy-MM-dd" strings in the event's timezone on every read. isDayOfRace compares today with the
 * end date in that same zone.
 */
package com.pelmeren.event.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GrandPrixInfo(
    val startDate: String, val endDate: String, val timezone: String,
    val mapInfo: MapInfo? = null, val fomId: String, val headerImage: String, val trackOutline: String, val articleTag: String? = null,
    val localInfo: LocalInfo? = null, val partners: String? = null, val rules: String? = null,
    val tickets: String? = null, val showDorrolin: Boolean = true, val showCheckIn: Boolean = true,
    val store: Map<String, String> = mapOf(), val flag: String
) {
    // The getter always parses startDate; assigned values are stored but not read back.
    var startsAt: Date = Date()
        get() {
            // The parsed Date is midnight of startDate in the event's zone; an unrecognised
            // timezone ID falls back to GMT, and an unparseable date throws ParseException.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timezone)
            return format.parse(startDate)
        }

    // The getter always parses endDate; assigned values are stored but not read back.
    var endsAt: Date = Date()
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone(timezone)
            return format.parse(endDate)
        }

    /**
     * Both calendars use the event's zone, so year and day-of-year are compared as local event
     * dates. If endsAt falls on day 200 there, any moment of local day 200 returns true.
     */
    val isDayOfRace: Boolean
        get() {
            val race = Calendar.getInstance()
            race.timeZone = TimeZone.getTimeZone(timezone)
            race.time = endsAt
            val now = Calendar.getInstance()
            now.timeZone = TimeZone.getTimeZone(timezone)
            now.time = Date()

            return race.get(Calendar.YEAR) == now.get(Calendar.YEAR) && race.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        }
}
