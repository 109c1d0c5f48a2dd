/*
 * Handles one permission the same way. It reports true at once when the permission is already
 * held. Otherwise it launches the shared multi-permission intent with a one-element array and
 * reads back only the grant codes.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun getSynchronousResult(
            context: Context,
            input: String
    ): SynchronousResult<Boolean>? {
        val granted = ContextCompat.checkSelfPermission(context, input) ==
                PackageManager.PERMISSION_GRANTED
        return if (granted) {
            SynchronousResult(true)
        } else {
            // Returning null rather than false tells the caller to launch the request instead of
            // taking an answer now.
            null
        }
    }

    override fun createIntent(context: Context, input: String): Intent {
        return RequestMultiplePermissions.PermissionsIntentFactory.createIntent(arrayOf(input))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val results = if (intent == null || resultCode != Activity.RESULT_OK) {
            // Permission not granted
            intArrayOf()
        } else {
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    ?: intArrayOf()
        }

        // With a one-element request, this is true only when that code is PERMISSION_GRANTED. An
        // empty or absent array gives false.
        return results.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
