/*
 * Extends a zero-argument property with a setter that takes the new value.
 */
package app.reflection

interface MutableProperty<V> : Property0<V>, PropertyBase<V> {

    val setter: Setter<V>

    interface Setter<V> : Property<V>, Function1<V, Unit>
}
