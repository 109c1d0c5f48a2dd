package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Push topics the user follows. Push delivery is a service that is not on this machine, so the
 * topics are kept on the device, in their own preferences file.
 */
object NotificationSubscriptions {
    private const val TOPICS = "NotificationTopics"

    /**
     * Whether the system lets the app post notifications at all, whatever topics are stored.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Subscribes to the topic, or unsubscribes from it when unsubscribe is true; a null context
     * changes nothing.
     */
    fun setSubscription(context: Context?, topic: String, unsubscribe: Boolean = false) {
        val settings = context?.getSharedPreferences(TOPICS, Context.MODE_PRIVATE) ?: return
        // Unsubscribing removes the key rather than storing false; isSubscribed reads both as not
        // subscribed. apply writes asynchronously.
        settings.edit().apply { if (unsubscribe) remove(topic) else putBoolean(topic, true) }.apply()
    }

    fun isSubscribed(context: Context, topic: String): Boolean =
        context.getSharedPreferences(TOPICS, Context.MODE_PRIVATE).getBoolean(topic, false)
}
