package util

import functional.Either

/**
 * Runs [block] and returns its value as [Either.Right], or what it threw as [Either.Left].
 */
inline fun <T> attempt(block: () -> T): Either<T> =
    try {
        Either.Right(block())
    } catch (e: Exception) {
        // Catches only Exceptions; Errors such as OutOfMemoryError still propagate.
        Either.Left(e)
    }
