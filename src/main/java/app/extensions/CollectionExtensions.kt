package app.extensions

/**
 * A copy of this list with every element matching [predicate] replaced by [item].
 */
fun <T> List<T>.replaceWhere(item: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) item else it }

/**
 * True gives 1 and false gives 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
