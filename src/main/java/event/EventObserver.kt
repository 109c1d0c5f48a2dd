package event

import androidx.lifecycle.Observer

/**
 * Observes [Event]s and calls [onEventUnhandledContent] only for content not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * A null event and handled content are both ignored, and null content is never delivered
     * either.
     */
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
