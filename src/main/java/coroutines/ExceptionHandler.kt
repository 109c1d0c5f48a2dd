package coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import kotlin.coroutines.CoroutineContext

/**
 * A context element that logs an uncaught failure of a launched coroutine instead of crashing the
 * app.
 */
fun exceptionHandler(): CoroutineContext = CoroutineExceptionHandler { _, throwable ->
    Logger.error(throwable, "Coroutine failed")
}
