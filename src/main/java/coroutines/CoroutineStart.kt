@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * The completion is failed first so its awaiting side sees the error; the caller also gets it
 * through the rethrow.
 */
private fun resumeWithException(completion: Continuation<*>, exception: Throwable) {

    completion.resumeWith(Result.failure(exception))
    // throw up to handler
    throw exception
}

/**
 * Creates and dispatches the coroutine in a cancellable way; a failure while dispatching
 * fails [completion] and is rethrown.
 */
fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) {
    try {
        // The coroutine is built without starting; intercepted() routes its first resume through
        // the context's dispatcher, so the body is dispatched rather than run in this frame.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * Same as [startCoroutineCancellable] for a block with a receiver, with an optional cancellation handler.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is handed to the cancellable resume along with the start signal.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * Dispatches an already created continuation; a failure while dispatching fails [fatalCompletion].
 */
fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) {
    try {
        // Resuming with Unit starts this continuation's body through its dispatcher.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(fatalCompletion, e)
    }
}
