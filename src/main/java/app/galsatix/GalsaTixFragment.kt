/*
 * Shows an event schedule as a list, with tab rows for filtering by event type and by date.
 * onViewCreated builds the type tabs once and wires both tab rows to the view model. It then
 * collects the view model's state to redraw the tabs and the list, and finally requests events
 * using the fragment's arguments. The renderingFilters flag brackets every tab change made from
 * state, so the listeners don't feed those changes back to the view model. Notification toggles on
 * list items go through NotificationActionHandler, which either schedules or cancels through the
 * view model, or shows a login or first-time dialog.
 */
package app.galsatix

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsatix.GalsaTixViewModel.ViewState
import com.pelmeren.event.R
import model.NotificationPayload
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.databinding.FragmentGalsaTixBinding
import com.pelmeren.event.data.Injection
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.google.android.material.tabs.TabLayout
import event.home.EventHomeFragment2
import events.filter.DateFilterOption
import events.filter.EventTypeFilterOption
import events.filter.EventTypeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat

class GalsaTixFragment : Fragment(R.layout.fragment_plan_your_day) {

    val viewModel: GalsaTixViewModel by viewModels {
        Injection.provideGalsaTixViewModelProvider()
    }

    /**
     * True while the filter tabs are rebuilt from the state, so their selection is not taken for
     * the user's choice.
     */
    private var renderingFilters = false
    /**
     * The date options currently drawn as tabs. Comparing against this lets renderFilters skip
     * rebuilding the date row when the state's option list is unchanged.
     */
    private var shownDateOptions: List<DateFilterOption> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GalsaTixBindingFactory(view)
        val eventListAdapter = EventListAdapter()
        binding.eventList.layoutManager = LinearLayoutManager(requireContext())
        binding.eventList.adapter = eventListAdapter
        // A fresh view has no date tabs, so this reset makes the first emitted state always build
        // them.
        shownDateOptions = emptyList()

        // The same index picks a label from TYPE_LABELS, so that array needs one entry per
        // EventTypeState, in the same order.
        EventTypeState.values().forEachIndexed { index, state ->
            val option = EventTypeFilterOption(index, getString(TYPE_LABELS[index]), state)
            binding.typeFilters.addTab(binding.typeFilters.newTab().setText(option.label).setTag(option))
        }
        // Every tab carries its filter option as its tag, which is why the listener can cast the
        // tag back to the option type.
        binding.typeFilters.addOnTabSelectedListener(OnFilterSelected {
            viewModel.selectEventTypeFilter(it as EventTypeFilterOption)
        })
        binding.dateFilters.addOnTabSelectedListener(OnFilterSelected {
            viewModel.selectDateFilter(it as DateFilterOption)
        })

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. Each
        // state redraws the filters first, then the items.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                renderFilters(viewState, binding)
                renderItems(viewState, eventListAdapter)
            }
        }
        // The keys are written by newInstance. If a key is missing, getString returns null and
        // orEmpty turns it into an empty string.
        val arguments = requireArguments()
        viewModel.getEvents(
            getString(R.string.content_api_key),
            "eventScheduleItem",
            arguments.getString(RACE_ID).orEmpty(),
            arguments.getString(LOCALE).orEmpty()
        )
    }

    private fun renderFilters(viewState: ViewState, binding: FragmentGalsaTixBinding) {
        renderingFilters = true
        // This uses list equality. A new list holding equal options counts as unchanged, so the
        // tabs and their current selection are kept.
        if (viewState.dateFilterOptions != shownDateOptions) {
            shownDateOptions = viewState.dateFilterOptions
            binding.dateFilters.removeAllTabs()
            viewState.dateFilterOptions.forEach { option ->
                val label = option.date?.let { SimpleDateFormat("EEEE").format(it) }
                    ?: getString(R.string.plan_your_day_all_days)
                // Passing false stops TabLayout from selecting a tab as it is added; selection is
                // left to selectTab.
                binding.dateFilters.addTab(binding.dateFilters.newTab().setText(label).setTag(option), false)
            }
        }
        selectTab(binding.dateFilters, viewState.activeDateFilterOption)
        selectTab(binding.typeFilters, viewState.activeEventFilterOption)
        renderingFilters = false
    }

    /**
     * Finds the tab whose tag equals the option. An already selected tab is left alone, and no
     * match does nothing.
     */
    private fun selectTab(tabLayout: TabLayout, option: Any) {
        (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it) }
            .firstOrNull { it?.tag == option }
            ?.takeIf { !it.isSelected }
            ?.select()
    }

    private inner class OnFilterSelected(private val select: (Any) -> Unit) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Selections made while filters are being drawn are ignored, and so are tabs without a
            // tag.
            if (!renderingFilters) tab.tag?.let(select)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    fun isLoggedIn(): Boolean = Injection.dorrolinRepo.isLoggedIn

    /**
     * Any dismissal, including the OK button, clears the first-time flag, so this dialog appears
     * until it has been dismissed once.
     */
    fun firstTimeFavouriteDialog(): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.notification_toggle_title)
            .setMessage(R.string.favourite_title_toggle_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { Prefs.setFirstTimeFavouriteSchedule(requireContext(), false) }
            .create()

    fun loginDialog(): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.plan_your_day_login_message)
            .setPositiveButton(R.string.dorrolin_sign_in) { _, _ ->
                // 3 is the onboarding screen's sign-in mode.
                startActivity(DorrolinOnboardingActivity.newIntent(requireContext(), 3))
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .create()

    /**
     * A null schedule maps to an empty list, which clears the shown items.
     */
    private suspend fun renderItems(viewState: ViewState, eventListAdapter: EventListAdapter) {
        val items = EventItemMapper.toItems(
            viewState.visibleSchedule ?: emptyList(),
            NotificationActionHandler(this),
        )
        // The adapter is only updated on the main thread.
        withContext(Dispatchers.Main) {
            eventListAdapter.submitList(items)
        }
    }

    private class NotificationActionHandler(private val fragment: GalsaTixFragment) :
        (NotificationPayload, Boolean) -> Unit {
        override fun invoke(payload: NotificationPayload, favourite: Boolean) {
            // Disabled payloads are ignored whatever the requested state.
            if (payload.isDisabled) return

            if (favourite) {
                if (fragment.isLoggedIn()) {
                    val context = fragment.requireContext()
                    // The flag is read before scheduling, and the dialog itself clears it on
                    // dismiss. So the first favourite shows the dialog and later ones don't.
                    val showFirstTimeFavouriteDialog =
                        Prefs.isFirstTimeFavouriteSchedule(context)
                    fragment.viewModel.scheduleNotification(payload)
                    if (showFirstTimeFavouriteDialog) {
                        fragment.firstTimeFavouriteDialog().show()
                    }
                } else {
                    // When logged out, nothing is scheduled; only the sign-in prompt appears.
                    fragment.loginDialog().show()
                }
            } else {
                // Unfavouriting cancels by id without checking login.
                fragment.viewModel.cancelNotification(payload.id)
            }
        }
    }

    private object GalsaTixBindingFactory : (View) -> FragmentGalsaTixBinding {

        override fun invoke(view: View): FragmentGalsaTixBinding {
            return FragmentGalsaTixBinding.bind(view)
        }
    }

    companion object {
        private const val RACE_ID = "raceId"
        private const val LOCALE = "locale"
        private val TYPE_LABELS = intArrayOf(
            R.string.plan_your_day_all,
            R.string.plan_your_day_track,
            R.string.plan_your_day_entertainment,
            R.string.plan_your_day_favourites
        )

        fun newInstance(raceId: String, state: EventHomeFragment2.PageType, locale: String) =
            GalsaTixFragment().apply {
                // These keys are the ones onViewCreated reads back with requireArguments.
                arguments = bundleOf(RACE_ID to raceId, LOCALE to locale)
            }
    }
}
