/*
 * Background job that fetches remote config on the IO dispatcher, plus a factory for its one-time
 * work request that needs a network connection. WorkManager calls doWork; a thrown error becomes a
 * retry, delayed by the exponential backoff set in createRequest, until the attempt cap turns the
 * run into a failure.
 */
package com.pelmeren.remoteconfig

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import app.support.ServiceLocator
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

/**
 * A [CoroutineWorker] that fetches Remote Config in background
 */
class RemoteConfigWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val dispatcher = ServiceLocator.dispatchers().io()

        return withContext(dispatcher) {
            // runAttemptCount starts at 0, so runs 0 to 3 try the fetch and the fifth run (count
            // 4) fails without fetching, giving at most four fetches.
            if (runAttemptCount > 3) {
                Result.failure()
            } else {
                try {
                    val repository = ServiceLocator.remoteConfigRepository()
                    repository.fetch(fromBackgroundTask = true)
                    Result.success()
                } catch (error: Throwable) {
                    // Any error from the repository asks WorkManager to retry instead of failing.
                    Result.retry()
                }
            }
        }
    }

    /**
     * createRequest only builds the request; enqueueing it is left to the caller.
     */
    companion object {
        /**
         * Creates the Remote Config [OneTimeWorkRequest] with exponential back off,
         * started once a network connection is available.
         */
        fun createRequest(backoffSeconds: Long = 5): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<RemoteConfigWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffSeconds, TimeUnit.SECONDS)
                .build()
    }
}
