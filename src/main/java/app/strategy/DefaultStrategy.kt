package app.strategy

/**
 * The strategy used when no platform-specific one applies.
 */
class DefaultStrategy : Strategy
