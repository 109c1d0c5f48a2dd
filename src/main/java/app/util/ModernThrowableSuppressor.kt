/*
 * Adds suppressed exceptions by calling Throwable.addSuppressed directly rather than through
 * reflection.
 */
package app.util

open class ModernThrowableSuppressor : ThrowableSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

}
