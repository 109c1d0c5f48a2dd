package functional

/**
 * The outcome of a step that may fail: [Right] holds the value, [Left] the error.
 */
sealed class Either<out R> {
    data class Right<out R>(val value: R) : Either<R>()
    /**
     * Left is an Either<Nothing>, so with out R it fits any Either<R>.
     */
    data class Left(val error: Throwable) : Either<Nothing>()
}
