package events.bus

import kotlin.reflect.KClass

/**
 * Hands each posted event to the handlers subscribed to its class, on the posting thread (the main thread). The last
 * event of each class is kept and handed at once to a handler that subscribes later, so a page
 * created after the post still receives it.
 */
class EventBus {
    private val lastEvents = mutableMapOf<KClass<*>, Any>()
    private val handlers = mutableMapOf<Any, Pair<KClass<*>, (Any) -> Unit>>()

    fun post(event: Any) {
        // Stored before handlers run, so a handler subscribing during post gets this event at
        // once.
        lastEvents[event::class] = event
        // filter copies the matching handlers first, so handlers may subscribe or unsubscribe
        // while they run. Only the exact class matches, not subclasses.
        handlers.values.filter { it.first == event::class }.forEach { it.second(event) }
    }

    /**
     * Returns the token that unsubscribe takes.
     */
    fun <T : Any> subscribe(type: KClass<T>, handler: (T) -> Unit): Any {
        val token = Any()
        // Keyed by a fresh token, so the same handler subscribed twice runs twice.
        handlers[token] = type to { event: Any -> handler(type.java.cast(event)) }
        // The replay runs before subscribe returns the token.
        lastEvents[type]?.let { handler(type.java.cast(it)) }
        return token
    }

    fun unsubscribe(token: Any) {
        // An unknown token is ignored.
        handlers.remove(token)
    }
}
