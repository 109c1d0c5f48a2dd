/*
 * Marks a property as a suspendable callable that returns Unit.
 */
package app.reflection

interface Property<V> : SuspendableCallable<Unit>
