/*
 * Joins a receiver-based property with the shared property base, adding no members.
 */
package app.reflection

interface ReceiverProperty<T, V> : Property1<T, V>, PropertyBase<V>
