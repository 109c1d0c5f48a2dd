/*
 * Gives a Fragment the views of the party size step: race title, counter buttons and text,
 * agreement check box and age messages. Every getter goes through requireView, so it may be read
 * only while the view exists, and it searches the hierarchy anew on each read.
 */
package kotlinx.android.synthetic.main.fragment_dorrolin_onboarding_party

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelmeren.event.R

// The views of layout fragment_dorrolin_onboarding_party, looked up in the fragment's view.
val Fragment.raceTitle: TextView get() = requireView().requireViewById(R.id.raceTitle)
val Fragment.continueButton: View get() = requireView().requireViewById(R.id.continueButton)
val Fragment.decrementButton: View get() = requireView().requireViewById(R.id.decrementButton)
val Fragment.incrementButton: View get() = requireView().requireViewById(R.id.incrementButton)
val Fragment.agreeCheckBox: CompoundButton get() = requireView().requireViewById(R.id.agreeCheckBox)
val Fragment.underAgeMessage: TextView get() = requireView().requireViewById(R.id.underAgeMessage)
val Fragment.waiverAgeLimitText: TextView get() = requireView().requireViewById(R.id.waiverAgeLimitText)
val Fragment.ageCountText: TextView get() = requireView().requireViewById(R.id.ageCountText)
