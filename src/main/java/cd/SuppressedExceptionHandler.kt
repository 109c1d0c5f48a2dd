package cd

import android.os.Build
import app.util.ThrowableSuppressor

/**
 * Adds a suppressed exception natively when the SDK level allows it, and otherwise uses the base
 * handler.
 */
open class SuppressedExceptionHandler : ThrowableSuppressor() {

    override fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        // Throwable.addSuppressed needs SDK 19 or later; otherwise fall back to the base handler.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Checks the current SDK version against a minimum required version.
     * If [AndroidSdk.sdkInt] is null, true is returned.
     */
    private fun isSdkAtLeast(version: Int) =
        AndroidSdk.sdkInt?.let { it >= version } != false

    private object AndroidSdk {
        /**
         * Reads SDK_INT by reflection, so this also works where android.os.Build is absent, such
         * as on a plain JVM.
         */
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (throwable: Throwable) {
            // Any failure to load the class or read the field counts as "no SDK found".
            null
        }.let { version ->
            // ensure the version found is greater than 0, otherwise return null
            // to indicate that an SDK has not been found.
            version.takeIf { it != null && it > 0 }
        }
    }
}
