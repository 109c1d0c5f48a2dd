/*
 * Orders events by start time, earliest first; a missing fields or start time sorts first.
 */
package schedule.ui

import com.pelmeren.event.data.Event

class StartTimeComparator : Comparator<Event> {
    override fun compare(o1: Event, o2: Event): Int {
        return compareValues(o1.fields?.startsAt, o2.fields?.startsAt)
    }
}
