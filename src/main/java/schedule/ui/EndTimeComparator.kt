/*
 * Orders events by end time, earliest first; a missing fields or end time sorts first.
 */
package schedule.ui

import com.pelmeren.event.data.Event

class EndTimeComparator : Comparator<Event> {
    override fun compare(o1: Event, o2: Event): Int {
        return compareValues(o1.fields?.endsAt, o2.fields?.endsAt)
    }
}
