/*
 * Builds a dialog around a WebView that loads the waiver HTML passed in through newInstance; the
 * positive button has no listener, so pressing it only dismisses the dialog.
 */
package dorrolin.waiver

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.support.AppUtils
import com.pelmeren.event.R

/**
 * Shows the waiver's HTML again from a child form.
 */
class WaiverPopUp : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val webView = WebView(requireContext())
        AppUtils.loadHtmlContent(webView, requireArguments().getString(WAIVER_HTML) ?: "")
        return AlertDialog.Builder(requireContext())
            .setView(webView)
            .setPositiveButton(R.string.dorrolin_close, null)
            .create()
    }

    companion object {
        private const val WAIVER_HTML = "WAIVER_HTML"

        /**
         * The HTML rides in arguments so the dialog can be rebuilt after the fragment is
         * re-created.
         */
        fun newInstance(waiverHtml: String) = WaiverPopUp().apply {
            arguments = bundleOf(WAIVER_HTML to waiverHtml)
        }
    }
}
