package app.support

import events.bus.SubscriptionManager

class SettingsLocator {
    private object Instance {
        /**
         * Built on the shared bus from ServiceLocator, so first access here also creates that bus
         * if needed.
         */
        val settings = SubscriptionManager(ServiceLocator.settings)
    }

    companion object {
        private val holder: Lazy<SubscriptionManager> = lazy {
            Instance.settings
        }

        val settings: SubscriptionManager
            get() = holder.value
    }
}
