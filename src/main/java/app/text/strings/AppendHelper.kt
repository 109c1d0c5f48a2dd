/*
 * Appends one element to an Appendable, using the transform when one is given and otherwise a
 * type-specific append.
 */
package app.text.strings

open class AppendHelper {
    companion object {
        @JvmStatic
        fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform(element))
            } else {
                when (element) {
                    null -> {
                        // Null goes through the CharSequence overload, which on a standard
                        // Appendable writes the text "null".
                        appendable.append(null as CharSequence?)
                    }
                    is CharSequence -> {
                        appendable.append(element)
                    }
                    is Char -> {
                        appendable.append(element)
                    }
                    else -> {
                        // Any other value is written in its toString form.
                        appendable.append(element.toString())
                    }
                }
            }
        }
    }
}
