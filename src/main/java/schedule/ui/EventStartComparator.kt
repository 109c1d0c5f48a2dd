/*
 * Sorts Events by start time; an Event without fields or start time sorts first.
 */
package schedule.ui

import com.pelmeren.event.data.Event

class EventStartComparator <T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        val s1 = (obj1 as Event).fields?.startsAt
        val s2 = (obj2 as Event).fields?.startsAt
        return compareValues(s1, s2)
    }
}
