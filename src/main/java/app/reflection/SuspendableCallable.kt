/*
 * Combines a callable with a Kotlin function type and redeclares the suspend flag.
 */
package app.reflection

interface SuspendableCallable<out R> : Callable<R>, Function<R> {
    override val isSuspend: Boolean
}
