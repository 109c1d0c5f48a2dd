package core

/**
 * A failure of the consent handling, with a description of what went wrong.
 */
class ConsentException(
    cause: Throwable? = null,
    val description: String
) : RuntimeException(description, cause)
