package events.filter

import java.util.Calendar
import java.util.Date

/**
 * True when this date falls on tomorrow's calendar day in the device's time zone.
 */
val Date.isDateTomorrow: Boolean
    get() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val day = Calendar.getInstance().apply { time = this@isDateTomorrow }
        return day.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)
    }
