/*
 * Small view helpers: a short toast, and switching a group of views so that only one stays
 * visible.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import app.extensions.setVisible

object UiUtils {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows [shown] and hides the other [views].
     */
    fun showOnly(views: List<View>, shown: View) {
        // If shown is not in views, every view in the list is hidden.
        views.forEach { it.setVisible(it == shown) }
    }
}
