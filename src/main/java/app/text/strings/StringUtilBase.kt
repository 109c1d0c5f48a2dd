package app.text.strings

/**
 * Base of the string helpers.
 */
internal open class StringUtilBase
