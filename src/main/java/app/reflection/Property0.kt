package app.reflection

/**
 * Has no receiver: get() and invoke() both take no arguments and yield V.
 */
interface Property0<V> : PropertyBase<V>, Function0<V> {
    fun get(): V
    val delegate: Any?

    /**
     * Returns the getter of this property.
     */
    val getter: Getter<V>

    /**
     * Getter of this property.
     */
    interface Getter<V> : PropertyBase.Getter<V>, Function0<V>
}
