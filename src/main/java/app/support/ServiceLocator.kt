package app.support

import events.bus.EventBus

class ServiceLocator {
    private object Instance {
        val value: EventBus = EventBus()
    }

    companion object {
        /**
         * Deferred to a nested object, so the bus is built on first access and then reused.
         */
        private val holder: Lazy<EventBus> = lazy {
            Instance.value
        }

        val settings: EventBus
            get() = holder.value
    }
}
