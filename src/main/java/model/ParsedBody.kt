package model

/**
 * A consent response body as a map of its fields.
 */
data class ParsedBody(val fields: Map<String, Any?>)
