package model

/**
 * What a start notification of a schedule item needs; [startDate] is "yyyy-MM-dd'T'HH:mmZ".
 */
data class NotificationPayload(
    val id: String,
    val title: String,
    val startDate: String,
    val endDate: String?,
    val isDisabled: Boolean = false
)
