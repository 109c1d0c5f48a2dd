/*
 * Lets the user pick a child count and continue with it. The layout's checkbox, two stepper
 * buttons and continue button are wired to DorrolinOnboardingPartyViewModel, and its LiveData
 * fields are mirrored into text views. Ticking the checkbox seeds the count and enables the
 * steppers. The steppers change the count through the view model, and the count observer writes it
 * back to the screen. Observers are registered before listeners are bound, and both are tied to
 * the view lifecycle.
 */
package dorrolin.waiver

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import app.ui.LiveDataUtils.observe
import app.extensions.toInt
import kotlinx.android.synthetic.main.fragment_dorrolin_onboarding_party.*
import app.support.setLocalizedText

class DorrolinOnboardingPartyFragment : BaseFragment() {

    companion object {
        fun create() = DorrolinOnboardingPartyFragment()
    }

    /**
     * The view model is scoped to this fragment and built on first access by the factory that
     * ViewModelFactorySingleton returns.
     */
    private val viewModel by viewModels<DorrolinOnboardingPartyViewModel>(factoryProducer = ViewModelFactorySingleton)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dorrolin_onboarding_party, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChildCount()
        observeAccountName()
        observeUnderAgeMessage()
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews() {
        raceTitle.setLocalizedText(GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).title)

        continueButton.setOnClickListener(::onContinueClicked)
        decrementButton.setOnClickListener(::onDecrementClicked)
        incrementButton.setOnClickListener(::onIncrementClicked)
        agreeCheckBox.setOnCheckedChangeListener(::onAgreeCheckedChanged)
    }

    private fun onAgreeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking sets the count to 1 and unchecking resets it to 0, so the steppers start from
        // one child.
        viewModel.childCount.value = isChecked.toInt()
        incrementButton.isEnabled = isChecked
        decrementButton.isEnabled = isChecked
    }

    private fun onContinueClicked(view: View) {
        // A null count falls back to 0, so openWaiver always receives an Int.
        openWaiver(viewModel.childCount.value ?: 0)
    }

    private fun onDecrementClicked(view: View) {
        viewModel.decrementChildCount()
    }

    private fun onIncrementClicked(view: View) {
        viewModel.incrementChildCount()
    }

    private fun observeUnderAgeMessage() {
        observe(viewModel.waiverAgeLimit, viewLifecycleOwner) {
            // The age-limit text from the view model fills the format argument of the under-age
            // message resource.
            underAgeMessage.text = getString(R.string.dorrolin_onboarding_party_under_age, it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeAccountName() {
        observe(viewModel.accountName, viewLifecycleOwner) {
            waiverAgeLimitText.text = "($it)"
        }
    }

    private fun observeChildCount() {
        observe(viewModel.childCount, viewLifecycleOwner) {
            ageCountText.text = it.toString()
            // Decrementing from 1 to 0 unticks the checkbox, and its listener then sets the count
            // to 0 again and disables both steppers. The repeated 0 finds the box already unticked
            // and changes nothing, so the cycle stops.
            if (it == 0) {
                agreeCheckBox.isChecked = false
            }
        }
    }

    /**
     * Implements the function type that viewModels expects as factoryProducer, returning the
     * factory from Injection when invoked.
     */
    private object ViewModelFactorySingleton : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory = Injection.provideDorrolinOnboardingPartyViewModelProvider()
    }
}
