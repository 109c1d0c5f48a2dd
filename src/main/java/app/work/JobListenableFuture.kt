/*
 * Exposes a coroutine Job as a Guava ListenableFuture backed by a SettableFuture. Callers supply
 * the value through setResult before the job completes normally. When the job finishes, a
 * cancelled job cancels the future and a failed job fails it. Every future method delegates to the
 * underlying future.
 */
package app.work

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create<R>()
) : ListenableFuture<R> {
    fun setResult(result: R) {
        underlying.set(result)
    }

    /**
     * Cancels only the future; the job itself is left running.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun addListener(listener: Runnable?, executor: Executor?) {
        underlying.addListener(listener, executor)
    }

    override fun get(): R {
        return underlying.get()
    }

    override fun get(timeout: Long, unit: TimeUnit?): R {
        return underlying.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled()
    }

    override fun isDone(): Boolean {
        return underlying.isDone()
    }


    // Mirrors the job's outcome onto the underlying future.
    init {
        job.invokeOnCompletion { exception ->
            if (exception == null) {
                // If the job completes normally without a prior setResult, this require throws
                // IllegalArgumentException inside the completion handler.
                require(underlying.isDone)
            } else {
                if (exception is CancellationException) {
                    underlying.cancel(true)
                } else {
                    // Unwraps one level of cause so the future reports the inner error instead of
                    // its wrapper; without a cause, the exception itself is used.
                    val genericError = exception.cause ?: exception
                    underlying.setException(genericError)
                }
            }
        }
    }
}
