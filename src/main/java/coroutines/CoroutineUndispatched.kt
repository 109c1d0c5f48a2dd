@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block in the current thread up to its first suspension, with the thread context
 * of [completion] installed while it runs.
 */
fun <R, T> (suspend R.() -> T).startUndispatchedWithContext(r: R, completion: Continuation<T>) {

    // probeCoroutineCreated lets a debug agent track the coroutine; without one it returns
    // completion itself.
    val wrapperCompletion: Continuation<T> = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context is installed only for the synchronous start; finally restores it even when
        // the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(r, wrapperCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {

        // An exception before the first suspension completes the coroutine with failure instead of
        // reaching the caller.
        wrapperCompletion.resumeWith(Result.failure(e))
        return
    }

    // A block that finished without suspending is completed here; a suspended one resumes
    // completion itself later.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        wrapperCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block in the current thread up to its first suspension.
 */
public fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
    // Same as above, without changing the thread context.
    val wrapperCompletion: Continuation<T> = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(wrapperCompletion)
    } catch (e: Throwable) {

        wrapperCompletion.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        wrapperCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block with a receiver in the current thread up to its first suspension.
 */
public fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(r: R, completion: Continuation<T>) {
    val wrapperCompletion: Continuation<T> = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(r, wrapperCompletion)
    } catch (e: Throwable) {

        wrapperCompletion.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        wrapperCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block undispatched in this scope and returns its final state, or
 * [COROUTINE_SUSPENDED] when it suspended or still waits for children.
 */
internal fun <T, R> ScopeCoroutine<T>.callUndispatchedSuspend(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        // The scope coroutine is its own completion, so a later resumption completes the scope.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped as an exceptional result so it takes the same completion path.
        CompletedExceptionally(e)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            // makeCompletingOnce may leave the scope waiting for children; the caller then
            // suspends until they finish.
            val state = makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else {
                // A failure, own or from a child, is rethrown; a success is unboxed from its
                // internal state.
                when (state) {
                    is CompletedExceptionally -> throw state.cause
                    else -> state.unboxState()
                }
            }
        }
    }
}
