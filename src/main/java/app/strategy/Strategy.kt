package app.strategy

/**
 * A platform-specific way of doing the suppressor's work.
 */
interface Strategy
