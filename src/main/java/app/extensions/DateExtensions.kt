package app.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Parses this machine-written date (English digits and names); throws ParseException when it does
 * not match [pattern].
 */
fun String.toDate(pattern: String): Date = SimpleDateFormat(pattern, Locale.ENGLISH).parse(this)

/**
 * Formats this date for display in the device locale.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * Compared with the current time on every read, so the result can change between reads.
 */
val Date.isPast: Boolean
    get() = before(Date())

/**
 * Uses the device's default time zone and locale.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
