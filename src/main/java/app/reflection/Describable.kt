package app.reflection

/**
 * An element that can be described.
 */
interface Describable
