/*
 * Orders events by end time; missing fields or end time sort first.
 */
package schedule

import com.pelmeren.event.data.Event

import java.util.Comparator

internal class EndsAtComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        return compareValues(a.fields?.endsAt, b.fields?.endsAt)
    }
}
