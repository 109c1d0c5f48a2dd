/*
 * Extension form that delegates to AppendHelper, called as appendable.appendElement(element,
 * transform).
 */
package app.text.strings

public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    AppendHelper.appendElement(this, element, transform)
}
