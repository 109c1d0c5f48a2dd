/*
 * Builds one of two alert dialogs from the arguments bundle that newInstance writes. The type
 * picks the dialog, and the title and age limit fill in its text. Only the COMING_SOON sign-in
 * button runs the callback given to newInstance.
 */
package app.dorrolin

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pelmeren.event.R

/**
 * The check-in button's pop-ups: under age (with the waiver's age limit) and coming soon (titled
 * with the grand prix, its action starts the sign-in).
 */
class DorrolinPopUpDialog : DialogFragment() {

    enum class Type { UNDER_AGE, COMING_SOON }

    /**
     * Held only in memory, not in the arguments, so a dialog that the system recreates falls back
     * to this no-op.
     */
    private var onActionClick: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        // Throws if the arguments lack TYPE; newInstance always sets it.
        when (args.getSerializable(TYPE) as Type) {
            Type.UNDER_AGE -> builder.setTitle(R.string.dorrolin_under_age_title)
                .setMessage(getString(R.string.dorrolin_under_age_message, args.getInt(AGE_LIMIT)))
                .setPositiveButton(R.string.ok, null)
            Type.COMING_SOON -> builder.setTitle(args.getString(TITLE))
                .setMessage(R.string.dorrolin_coming_soon_message)
                .setPositiveButton(R.string.dorrolin_sign_in) { _, _ -> onActionClick() }
                .setNegativeButton(R.string.dorrolin_close, null)
        }
        return builder.create()
    }

    companion object {
        private const val TYPE = "TYPE"
        private const val TITLE = "TITLE"
        private const val AGE_LIMIT = "AGE_LIMIT"

        fun newInstance(type: Type, title: String? = null, ageLimit: Int = 0, onActionClick: () -> Unit = {}) =
            DorrolinPopUpDialog().apply {
                // When not given, title is null and ageLimit is 0. UNDER_AGE reads only the age,
                // and COMING_SOON reads only the title.
                arguments = bundleOf(TYPE to type, TITLE to title, AGE_LIMIT to ageLimit)
                this.onActionClick = onActionClick
            }
    }
}
