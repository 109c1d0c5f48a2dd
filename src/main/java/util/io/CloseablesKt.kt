package util.io

import java.io.Closeable

/**
 * Closes [closeable] at the end of a try block. When [thrown] is not null, an exception thrown by
 * [Closeable.close] is added to it as suppressed instead of being propagated.
 * @param closeable The Closeable to close, may be null
 * @param thrown The exception thrown inside the try block, if any
 * @throws Throwable any Exception thrown by [Closeable.close] when [thrown] is null
 */
fun closeFinally(closeable: Closeable?, thrown: Throwable?) = when {
    closeable == null -> Unit
    thrown == null -> closeable.close()
    else -> try {
        // A failure from close must not replace the exception already in flight, so it is attached
        // to that exception instead.
        closeable.close()
    } catch (closeException: Throwable) {
        thrown.addSuppressed(closeException)
    }
}
