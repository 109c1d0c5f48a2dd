package events.list

/**
 * Marks an object that carries a list of items.
 */
interface Listable
