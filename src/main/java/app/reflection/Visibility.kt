/*
 * Lists four visibility levels; a callable's visibility may also be null.
 */
package app.reflection

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
