/*
 * Combines description and annotations with a single string label.
 */
package app.reflection

interface NamedElement<T> : Describable, Annotated {
    val label: String
}
