package events.filter

import java.util.Calendar
import java.util.Date

/**
 * True when this date falls on today's calendar day in the device's time zone.
 */
val Date.isDateToday: Boolean
    get() {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = this@isDateToday }
        // Day of year repeats every year, so YEAR must match too.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

/**
 * True when this date falls on tomorrow's calendar day in the device's time zone.
 */
val Date.isDateTomorrow: Boolean
    get() {
        // add carries into YEAR, so on 31 December tomorrow is day 1 of the next year.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val day = Calendar.getInstance().apply { time = this@isDateTomorrow }
        return day.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)
    }
