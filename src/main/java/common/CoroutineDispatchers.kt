package common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The dispatchers the app runs coroutines on. Callers read them as properties (`io`, `default`,
 * `main`) or call them (`io()`, `main()`).
 */
class CoroutineDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val default: CoroutineDispatcher = Dispatchers.Default
    /**
     * Also returned by toCoroutineContext, so view work runs on the main thread.
     */
    val main: CoroutineDispatcher = Dispatchers.Main

    /**
     * These return the same instances as the properties, so both calling styles agree.
     */
    fun io(): CoroutineDispatcher = io

    fun main(): CoroutineDispatcher = main

    /**
     * The context for work that touches views: the main dispatcher.
     */
    fun toCoroutineContext(): CoroutineContext = main
}
