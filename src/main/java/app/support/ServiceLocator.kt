package app.support

import com.pelmeren.event.data.Injection
import common.CoroutineDispatchers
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

        val eventBus: EventBus
            get() = holder.value

        /** The dispatchers that background work runs on. */
        fun dispatchers() = CoroutineDispatchers()

        /** The remote-config repository (the season's grand prix list), built like the app's other services. */
        fun remoteConfigRepository() = Injection.provideRemoteConfigRepository()
    }
}
