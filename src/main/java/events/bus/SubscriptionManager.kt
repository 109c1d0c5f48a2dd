package events.bus

import kotlin.reflect.KClass

/**
 * Subscribes to the bus and keeps the subscriptions, so that unsubscribe drops all of them at once.
 */
class SubscriptionManager(private val bus: EventBus) {
    private val tokens = mutableListOf<Any>()

    fun <T : Any> subscribe(type: KClass<T>, handler: (T) -> Unit) {
        // Keeps the token the bus returns, since bus.unsubscribe needs it to drop that handler.
        tokens.add(bus.subscribe(type, handler))
    }

    fun unsubscribe() {
        tokens.forEach { bus.unsubscribe(it) }
        // Emptied so a second unsubscribe does nothing and later subscriptions start a fresh list.
        tokens.clear()
    }
}
