package app.decoration

/**
 * Space in pixels beside each item (horizontal) and between two items (vertical).
 */
data class ItemSpacing(val horizontal: Int, val vertical: Int)
