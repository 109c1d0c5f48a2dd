package events.filter

import java.util.Date

/**
 * One day of the schedule to filter by; a null date stands for every day.
 */
data class DateFilterOption(val id: Long, val date: Date?)
