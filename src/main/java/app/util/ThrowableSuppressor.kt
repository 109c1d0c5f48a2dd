/*
 * Attaches suppressed exceptions through a reflectively found Throwable.addSuppressed and does
 * nothing when that method is absent; subclasses can override this and the strategy factory, which
 * returns DefaultStrategy by default.
 */
package app.util

import app.strategy.DefaultStrategy
import app.strategy.Strategy
import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Strategy = DefaultStrategy()

    // Throwable's suppression methods looked up by reflection; null when the runtime lacks them.
    private object SuppressedMethods {

        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            // The lookup runs once, on first use of SuppressedMethods, and matches only the
            // addSuppressed overload that takes a single Throwable.
            val allMethods = Throwable::class.java.methods
            addSuppressedMethod = allMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = allMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }

    }
}
