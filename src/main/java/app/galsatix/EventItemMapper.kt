/*
 * Wraps each EventItem in an adapter DataItem whose callback forwards the payload and flag to
 * onExpandChanged, and does nothing when that is null.
 */
package app.galsatix

import model.EventItem
import model.NotificationPayload

object EventItemMapper {

    fun toItems(
        list: List<EventItem>,
        onExpandChanged: ((NotificationPayload, Boolean) -> Unit)?
    ): List<EventListAdapter.ListItem.DataItem> {
        return list.map {
            EventListAdapter.ListItem.DataItem(it) { payload, isFavourite ->
                onExpandChanged?.invoke(payload, isFavourite)
            }
        }
    }
}
