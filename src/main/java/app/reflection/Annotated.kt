package app.reflection

/**
 * An element that may carry annotations.
 */
interface Annotated
