package app.reflection

/**
 * Base for property views; V is the value type yielded when the property is called.
 */
interface PropertyBase<V> : Callable<V> {

    /**
     * This property has the `const` modifier.
     */
    val isConst: Boolean

    /**
     * This property has the `lateinit` modifier.
     */
    val isLateinit: Boolean

    /**
     * Getter of this property.
     */
    interface Getter<V> : SuspendableCallable<V>
}
