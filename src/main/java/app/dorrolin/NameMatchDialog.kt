package app.dorrolin

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelmeren.event.R

/**
 * Asked when the adult name in the waiver is not the account's name: going on runs the callback,
 * cancelling goes back to the form.
 */
class NameMatchDialog : DialogFragment() {

    enum class NameMatchType { NAME_MATCH }

    /**
     * Kept only in memory, so a dialog recreated from saved state continues with nothing.
     */
    private var onContinueClicked: () -> Unit = {}

    /**
     * Only the positive button runs the callback; cancel and back just dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dorrolin_name_match_title)
            .setMessage(R.string.dorrolin_name_match_message)
            .setPositiveButton(R.string.dorrolin_continue) { _, _ -> onContinueClicked() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()

    companion object {
        fun newInstance(type: NameMatchType, onContinueClicked: () -> Unit) = NameMatchDialog().apply {
            this.onContinueClicked = onContinueClicked
        }
    }
}
