/*
 * Requests several runtime permissions in one launch. getSynchronousResult answers without
 * launching when nothing is asked or every permission is already held. Otherwise createIntent
 * builds a REQUEST_PERMISSIONS intent carrying the names, and parseResult pairs the returned names
 * with their grant codes in a map. The companion builds that intent so RequestPermission can reuse
 * it.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
        ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    companion object PermissionsIntentFactory {

        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

    override fun getSynchronousResult(
            context: Context,
            input: Array<String>
    ): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? {
        // An empty request resolves at once to an empty map, so no permission screen is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        input.forEach {
            if (ContextCompat.checkSelfPermission(context, it) !=
                    PackageManager.PERMISSION_GRANTED
            ) {
                // A single missing permission is enough to return null, which tells the caller the
                // request must be launched.
                return null
            }
        }
        return SynchronousResult(input.associateWith { true })
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return PermissionsIntentFactory.createIntent(input)
    }

    override fun parseResult(
            resultCode: Int,
            intent: Intent?
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled launch or a missing intent yields an empty map rather than entries set to
        // false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        val grantState = grantResults.map { result -> result == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so three names with two grant codes give a two-entry map.
        // Null names are dropped before pairing.
        return permissions.filterNotNull().zip(grantState).toMap()
    }
}
