/*
 * Models a property read from a receiver, callable as a one-argument function.
 */
package app.reflection

interface Property1<T, V> : PropertyBase<V>, Function1<T, V> {
    fun get(receiver: T): V

    val getter: Getter<T, V>

    interface Getter<T, V> : PropertyBase.Getter<V>, Function1<T, V>
}
