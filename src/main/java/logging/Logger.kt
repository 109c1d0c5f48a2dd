package logging

import android.util.Log

/**
 * The app's log, written to logcat under one tag.
 */
object Logger {
    private const val TAG = "Event"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun error(throwable: Throwable) {
        // A throwable without a message logs an empty message, still with its stack trace.
        Log.e(TAG, throwable.message.orEmpty(), throwable)
    }
}
