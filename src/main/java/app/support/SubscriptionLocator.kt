/*
 * Provides one shared subscription manager, created lazily on first access and bound to the event
 * bus from ServiceLocator.
 */
package app.support

import events.bus.SubscriptionManager

class SubscriptionLocator {
    private object Instance {
        val subscriptions = SubscriptionManager(ServiceLocator.eventBus)
    }

    companion object {
        private val holder: Lazy<SubscriptionManager> = lazy {
            Instance.subscriptions
        }

        val subscriptions: SubscriptionManager
            get() = holder.value
    }
}
