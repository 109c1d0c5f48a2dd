package model

/**
 * The user's consent: the `userConsent` object of a consent response body.
 */
data class ParsedConsent(val userConsent: Map<String, Any?>)
