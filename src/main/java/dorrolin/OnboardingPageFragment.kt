/*
 * Builds a pager page from its arguments alone: newInstance stores the layout id and optional text
 * in the bundle, onCreateView inflates that layout, and onViewCreated fills secondaryText. Keeping
 * both in arguments lets the system re-create the fragment with the same page.
 */
package dorrolin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelmeren.event.R

/**
 * One page of the Dorrolin onboarding pager: its layout, and on the first page the secondary text.
 */
class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(LAYOUT), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null text leaves the layout untouched, but any page given text must contain a
        // secondaryText view, or this line fails.
        requireArguments().getString(SECONDARY_TEXT)?.let {
            view.findViewById<TextView>(R.id.secondaryText).text = it
        }
    }

    companion object {
        private const val LAYOUT = "LAYOUT"
        private const val SECONDARY_TEXT = "SECONDARY_TEXT"

        fun newInstance(@LayoutRes layout: Int, secondaryText: String? = null) = OnboardingPageFragment().apply {
            arguments = bundleOf(LAYOUT to layout, SECONDARY_TEXT to secondaryText)
        }
    }
}
