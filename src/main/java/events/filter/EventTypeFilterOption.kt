/*
 * A selectable event type filter: id, shown label and its state.
 */
package events.filter

data class EventTypeFilterOption(val id: Int, val label: String, val state: EventTypeState)
