package app.reflection

/**
 * A reference to a type, such as a callable's return type.
 */
interface TypeRef
