package notification

/**
 * Ids of the notifications the app posts; a new notification of a kind replaces the last one.
 */
enum class NotificationIds {
    EVENT;

    /**
     * Offset by one so no id is 0; EVENT is 1.
     */
    fun id(): Int = ordinal + 1
}
