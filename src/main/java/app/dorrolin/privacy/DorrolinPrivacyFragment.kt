/*
 * Shows the people of a DorrolinModel with their waiver checkboxes and sends their consent choices
 * on submit. newInstance stores the model in the arguments, and onCreate hands it to the view
 * model. onViewCreated fills a WaiverAdapter from getPersons, asks the view model to load the
 * waiver, and starts the observers. Three LiveData streams drive the screen: the waiver goes to
 * the adapter, the view status swaps between the list and the progress bar, and a true submitting
 * event closes the activity. The adapter writes each checkbox change into the person objects, and
 * the submit button only calls submit on the view model.
 */
package app.dorrolin.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import event.EventObserver
import app.resources.ViewIds
import app.support.setLocalizedText
import app.ui.LiveDataUtils
import app.ui.UiUtils
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.ViewStatus
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import com.google.android.material.button.MaterialButton

class DorrolinPrivacyFragment : BaseFragment() {

    /**
     * The view model comes from the provider that Injection supplies and is scoped to this
     * fragment, so onCreate and the view callbacks share one instance.
     */
    private val viewModel: DorrolinViewModel by viewModels { Injection.providePrivacyViewModelProvider() }

    companion object {
        fun newInstance(dorrolinModel: DorrolinModel): DorrolinPrivacyFragment {
            val fragment = DorrolinPrivacyFragment()
            val bundle = Bundle()
            // This key must match the one onCreate reads.
            bundle.putParcelable("DORROLIN_MODEL", dorrolinModel)
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun updateState(viewStatus: ViewStatus) {

        // The three checks are separate ifs, not else-if. Each passes the same RecyclerView and
        // ProgressBar and names the view to show last: the list after an error or success, and the
        // progress bar while loading.
        if (viewStatus.isError()) {
            activity?.let {
                UiUtils.showToast(it, "Error, please try again")
            }
            UiUtils.showOnly(listOf(requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv), requireView().findViewById<ProgressBar>(ViewIds.progressBar)), requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv))
        }
        if (viewStatus.isLoading()) {
            UiUtils.showOnly(listOf(requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv), requireView().findViewById<ProgressBar>(ViewIds.progressBar)), requireView().findViewById<ProgressBar>(ViewIds.progressBar))
        }
        if (viewStatus.isSuccess())
            UiUtils.showOnly(listOf(requireView().findViewById<ProgressBar>(ViewIds.progressBar), requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv)), requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WaiverAdapter()
        // The list is submitted before the waiver loads, so until setWaiver runs, each row binds
        // only its name and leaves its checkboxes untouched.
        adapter.submitList(viewModel.getPersons())
        requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.dorrolinPrivacyRv).adapter = adapter

        viewModel.loadWaiver(requireContext())

        // The title comes from the grand prix selected in Prefs, not from the DorrolinModel.
        requireView().findViewById<TextView>(ViewIds.dorrolinPrivacyRaceTitle).setLocalizedText(GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).title)
        observeWaivers(adapter)
        observeFinish()
        observeStatus()

        requireView().findViewById<MaterialButton>(ViewIds.submitButton).setOnClickListener { onSubmitClicked(it) }
        requireView().findViewById<TextView>(ViewIds.privacyPolicyLink).setOnClickListener { onPrivacyPolicyClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dorrolin_privacy, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The arguments bundle is required and must hold a DorrolinModel under the same key
            // that newInstance writes. A missing bundle or a missing model throws, so always
            // create this fragment through newInstance.
            viewModel.addDorrolinModel(requireNotNull(it.getParcelable<DorrolinModel>("DORROLIN_MODEL")))
        } ?: throw Exception()
    }

    private fun observeWaivers(adapter: WaiverAdapter) {
        viewModel.getWaiverLiveData().observe(viewLifecycleOwner, EventObserver<WaiverModel> { waiver ->
            adapter.setWaiver(waiver)
        })
    }

    private fun observeStatus() {
        LiveDataUtils.observe(viewModel.getViewStatusLiveData(), viewLifecycleOwner) { status -> updateState(status) }
    }

    private fun observeFinish() {
        viewModel.getSubmittingLiveData().observe(viewLifecycleOwner, EventObserver<Boolean> { finish ->
            if (finish)
                // activity is null once the fragment is detached, and in that case the finish is
                // skipped.
                activity?.finish()
        })
    }

    private fun onSubmitClicked(view: View?) {
        // No choices are passed here, because the adapter has already written them into the
        // DorrolinPerson objects it got from getPersons.
        viewModel.submit()
    }

    private fun onPrivacyPolicyClicked(view: View?) {
        openUrl(getString(R.string.settings_privacy_policy_url))
    }
}
