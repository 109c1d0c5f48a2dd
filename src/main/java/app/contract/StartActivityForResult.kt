/*
 * Passes the caller's Intent through unchanged and wraps whatever result code and data come back
 * in an ActivityResult, with no synchronous shortcut.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    companion object {}

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
