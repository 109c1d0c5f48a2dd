/*
 * Defines the contract shape: build an Intent from an input, optionally answer at once without
 * launching anything, and turn a result code plus Intent into an output.
 */
package app.contract

import android.content.Context
import android.content.Intent

/**
 * Contract definition used in Activity Result APIs.
 */
abstract class ActivityResultContract<I, out O> {

    class SynchronousResult<out T>(val value: T)

    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
