package model

import app.extensions.isPast
import app.extensions.toDate

/**
 * One schedule item as the lists show it. Dates are "yyyy-MM-dd'T'HH:mmZ" strings; [isFavourite]
 * is true while a start notification is scheduled for it.
 */
data class EventItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val details: String?,
    val type: EventType?,
    val startDate: String?,
    val endDate: String?,
    val isFavourite: Boolean
) {
    /**
     * An item is hidden once it is over (its end, or its start when it has no end, has passed).
     */
    fun isHidden(): Boolean = (endDate ?: startDate)?.toDate("yyyy-MM-dd'T'HH:mmZ")?.isPast == true
}
