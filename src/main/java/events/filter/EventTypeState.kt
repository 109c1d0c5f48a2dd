/*
 * The event type filters a list can apply, ALL among them.
 */
package events.filter

enum class EventTypeState {
    ALL, TRACK, ENTERTAINMENT, FAVOURITES
}
