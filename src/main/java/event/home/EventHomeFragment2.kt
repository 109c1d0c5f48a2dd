/*
 * Shows the hub page for one grand prix in one of three PageType variants, built from the
 * GrandPrixModel that the raceId argument resolves and from the GrandPrixInfo block that
 * currentInfo picks for the variant. onCreate injects the arguments, and onViewCreated builds the
 * section adapter and starts observing the view model. Each onResume subscribes to article updates
 * and calls loadData, which fetches schedule items, styles the hero buttons, loads the countdown
 * schedule and starts a 30 s countdown timer and a 60 s poll timer that onPause disposes. View
 * model state flows through applyState into scheduleItems and HomeAdapter.updateSections, which
 * orders the DORROLIN, SCHEDULE, SURVEY, DRIVER_OF_THE_DAY and BUTTONS rows. The inner view
 * holders read the fragment's shared fields (pageType, grandPrix, poll, scheduleItems,
 * articlesAdapter) when they bind, so refreshing a row means changing a field and then notifying
 * the adapter.
 */
package event.home

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import base.BaseFragment
import app.decoration.ItemSpacing
import app.decoration.ListItemDecoration
import app.extensions.dp
import app.extensions.notificationSettingsIntent
import app.extensions.observeLiveData
import app.extensions.openCustomTab
import app.extensions.setVisible
import app.dorrolin.applyButtonState
import dorrolin.articles.ArticleAdapter
import app.imageloader.load
import app.galsatix.EventItemMapper
import app.galsatix.EventListAdapter
import util.ShareUtil
import app.support.AppUtils
import app.support.ArticleList
import app.support.SubscriptionLocator
import app.support.TypefaceSpan

import com.pelmeren.event.R
import com.pelmeren.event.data.ArticleRepo
import com.pelmeren.event.data.DotdRepo
import com.pelmeren.event.data.Driver
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.EventRepo
import com.pelmeren.event.data.GrandPrixInfo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Languages
import com.pelmeren.event.data.Poll
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.Schedule
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.ui.event.EventCountdownView
import com.pelmeren.event.ui.dorrolin.DorrolinCheckInButton
import com.pelmeren.remoteconfig.domain.models.MapType
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FragmentWithArgs
class EventHomeFragment2 : BaseFragment() {

    /**
     * Chooses which GrandPrixInfo block currentInfo returns, the colours and drawables of every
     * row, the analytics page labels, and the article tag used to filter the dorrolin carousel.
     * HOME is the default when no argument is given.
     */
    enum class PageType { HOME, FESTIVAL, PADDOCK }

    /**
     * One entry per row of HomeAdapter; getItemViewType maps each to a fixed view type number, and
     * updateSections decides which entries appear and in what order.
     */
    enum class Section {
        DORROLIN, SCHEDULE, SURVEY, BUTTONS, DRIVER_OF_THE_DAY
    }

    /**
     * Set by DorrolinViewHolder.bind each time that row is bound, so it is null until the first
     * bind and afterwards points to the button of the most recently bound dorrolin row. The
     * observer in updateCheckInButton reads it at every emission, not at registration.
     */
    var checkInButton: DorrolinCheckInButton? = null
    /**
     * Kept so the two language buttons can dismiss the dialog before saving the locale; the dialog
     * is built non-cancelable, so those buttons are its only way out.
     */
    private var languageDialog: AlertDialog? = null
    /**
     * Countdown timer started by loadData; disposed and replaced on every loadData and disposed in
     * onPause, so at most one runs at a time.
     */
    private var scheduleRefreshDisposable: Disposable? = null
    /**
     * Created in onViewCreated; the setter is private so only this fragment replaces it, while
     * other code can still reach updateSections or notify items through it. Null before the view
     * exists, and every caller uses a safe call.
     */
    var homeAdapter: EventHomeFragment2.HomeAdapter? = null
        private set
    /**
     * Poll reload timer, handled like scheduleRefreshDisposable: replaced in loadData and disposed
     * in onPause.
     */
    private var pollRefreshDisposable: Disposable? = null

    // Position of the driver of the day section in the home list
    var scrollPosition: Int = 0
    /**
     * Latest poll from dotdRepo, written by loadCurrentPoll; DriverOfTheDayViewHolder.bind reads
     * it and falls back to the coming-soon layout while it is null.
     */
    var poll: Poll? = null

    /**
     * The setter resolves grandPrix through GrandPrixModel.getGrandPrixModel and calls
     * requireContext, so it may only run once the fragment is attached, as it is during onCreate.
     * Setting null leaves the previous grandPrix in place.
     */
    @Arg
    var raceId: String? = null
        set(value) {
            field = value
            if (value != null) {
                grandPrix = GrandPrixModel.getGrandPrixModel(requireContext(), value)
            }
        }

    /**
     * Only the raceId setter assigns it. While it is null, loadCurrentPoll and
     * showLanguageDialogIfNeeded return early, currentInfo is null and the header image loads
     * null.
     */
    var grandPrix: GrandPrixModel? = null
        private set
    /**
     * The mapped schedule list from the last applyState that had a non-null visibleSchedule;
     * ScheduleViewHolder.bind submits it to its own list adapter, so a new list reaches the row
     * only after the adapter rebinds that row.
     */
    var scheduleItems: List<EventListAdapter.ListItem.DataItem>? = null
        private set
    /**
     * Filled asynchronously by loadSchedule and read by updateCountdownView; the 30 s timer fires
     * immediately and can run before it arrives, and then the countdown is hidden on HOME and
     * PADDOCK pages.
     */
    var schedule: Schedule? = null
    /**
     * One adapter shared by the fragment and the dorrolin row: the onResume article subscription
     * submits filtered lists to it, and DorrolinViewHolder.bind attaches it to the row's
     * horizontal recycler.
     */
    var articlesAdapter: ArticleAdapter? = null
        private set

    /**
     * Injection's EventHomeViewModelFactory builds the view model. It holds the schedule items state
     * and the dorrolin button state.
     */
    private val viewModel: EventHomeViewModel by viewModels { Injection.provideEventHomeViewModelProvider() }

    /**
     * Built on first use with the context of that moment and reused afterwards. applyState shows
     * it when a schedule item is checked while notifications are off; the positive button opens
     * the system notification settings for this package and uid.
     */
    private val notificationDialog by lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.notification_toggle_title)
                .setMessage(R.string.notification_toggle_message)
                .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                    onNotificationSettingsClick(dialog)
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
    }

    /**
     * Cancel and dismiss both clear the first-time flag in Prefs, and pressing OK dismisses, so
     * whichever way the user leaves the dialog, applyState will not show it again for later
     * favourites.
     */
    private val favouriteDialog by lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.notification_toggle_title)
                .setMessage(R.string.favourite_title_toggle_message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener { Prefs.setFirstTimeFavouriteSchedule(requireContext(), false) }
                .setOnDismissListener { Prefs.setFirstTimeFavouriteSchedule(requireContext(), false) }.create()
    }

    /**
     * Defaults to HOME; when the argument is present, FragmentArgs.inject overwrites it in
     * onCreate.
     */
    @Arg
    var pageType: EventHomeFragment2.PageType = PageType.HOME

    /**
     * Resolved from Injection on first access, which is the first loadCurrentPoll call that gets
     * past its grandPrix and country code checks.
     */
    private val dotdRepo by lazy { Injection.provideDotdRepo() }

    /**
     * Picks the info block of grandPrix that matches pageType, for example fanFestivalInfo on a
     * FESTIVAL page; null whenever grandPrix is null. Computed on every read, so it follows later
     * changes to grandPrix.
     */
    val currentInfo: GrandPrixInfo?
        get() = when (pageType) {
            PageType.HOME -> grandPrix?.raceInfo
            PageType.FESTIVAL -> grandPrix?.fanFestivalInfo
            PageType.PADDOCK -> grandPrix?.paddockClubInfo
        }

    /**
     * Builds the settings intent from the hosting activity's package name and application uid,
     * starts it, then dismisses the dialog that called it.
     */
    private fun onNotificationSettingsClick(dialogInterface: DialogInterface) {
        val packageName = requireActivity().packageName
        startActivity(notificationSettingsIntent(packageName, requireActivity().applicationInfo.uid))
        dialogInterface.dismiss()
    }

    /**
     * Sends the navigation analytics event first and then navigates by the map type of
     * paddockClubInfo, so the event is logged even when the type is null or unknown and the else
     * branch returns without navigating. pageName is always Paddock Club here, while
     * locationInPage follows pageType.
     */
    private fun onPaddockMapClick(view: View) {
        AppUtils.trackEvent(requireContext(), "navigationClick",
            mapOf("pageName" to "Paddock Club",
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                "actionType" to "cardLink",
                "path" to "eventMap",
                "pathType" to "internal",
                "navigationElement" to "eventMap",
                "locationInPage" to when (pageType) {
                    PageType.HOME -> "GP Home"
                    PageType.FESTIVAL -> "GP Fan Festival"
                    PageType.PADDOCK -> "GP Paddock Club"
                }))

        // loadHeroButtons binds this handler only on PADDOCK pages, where currentInfo is
        // paddockClubInfo, so the URL and image below come from the same block as the type. The
        // IMAGE branch reads the android image of mapInfo and passes an empty string when it is
        // missing.
        when (grandPrix?.paddockClubInfo?.mapInfo?.mapType) {
            MapType.INTERACTIVE -> openEventMap(pageType, R.string.event_home_hero_map_pc)
            MapType.LINK -> currentInfo?.mapInfo?.url?.let { url ->
                openCustomTab(requireContext(), url,
                    ContextCompat.getColor(requireContext(), R.color.digital_red),
                    ContextCompat.getColor(requireContext(), R.color.digital_red))
            }
            MapType.IMAGE -> showMapImage(currentInfo?.mapInfo?.android?.image ?: "", pageType, R.string.event_home_hero_map_pc)
            else -> return
        }
    }

    /**
     * Same flow as onPaddockMapClick, bound on HOME and FESTIVAL pages. The map type comes from
     * raceInfo on both, while the URL and image are read from currentInfo, which on a FESTIVAL
     * page is fanFestivalInfo.
     */
    private fun onHomeMapClick(view: View) {
        val pageName = when (pageType) {
            PageType.HOME -> "Home"
            PageType.FESTIVAL -> "Fan Festival"
            PageType.PADDOCK -> "Paddock Club"
        }
        // raceName is the en entry of the name map of the model for raceId (an empty id when
        // raceId is null), or an empty string when there is no en entry; every analytics call in
        // this fragment builds it the same way.
        AppUtils.trackEvent(requireContext(), "navigationClick",
            mapOf("pageName" to pageName,
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                "actionType" to "cardLink",
                "path" to "eventMap",
                "pathType" to "internal",
                "navigationElement" to "eventMap",
                "locationInPage" to when (pageType) {
                    PageType.HOME -> "GP Home"
                    PageType.FESTIVAL -> "GP Fan Festival"
                    PageType.PADDOCK -> "GP Paddock Club"
                }))

        when (grandPrix?.raceInfo?.mapInfo?.mapType) {
            MapType.INTERACTIVE -> openEventMap(pageType, R.string.event_home_hero_map)
            MapType.LINK -> currentInfo?.mapInfo?.url?.let { url ->
                openCustomTab(requireContext(), url,
                    ContextCompat.getColor(requireContext(), R.color.digital_red),
                    ContextCompat.getColor(requireContext(), R.color.digital_red))
            }
            MapType.IMAGE -> showMapImage(currentInfo?.mapInfo?.image ?: "", pageType, R.string.event_home_hero_map)
            else -> return
        }
    }

    /**
     * Logs a timetable navigation event, then opens the full schedule for the current page's fomId
     * with the circuit locale stored for the grand prix's asset suffix; an empty suffix is passed
     * when grandPrix is null.
     */
    private fun onScheduleClick(view: View) {
        val pageName = when (pageType) {
            PageType.HOME -> "Home"
            PageType.FESTIVAL -> "Fan Festival"
            PageType.PADDOCK -> "Paddock Club"
        }
        AppUtils.trackEvent(requireContext(), "navigationClick",
            mapOf("pageName" to pageName,
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                "actionType" to "cardLink",
                "path" to "timetable",
                "pathType" to "internal",
                "navigationElement" to "timetable",
                "locationInPage" to when (pageType) {
                    PageType.HOME -> "GP Home"
                    PageType.FESTIVAL -> "GP Fan Festival"
                    PageType.PADDOCK -> "GP Paddock Club"
                }))

        openSchedule(currentInfo?.fomId, pageType, Prefs.getCircuitLocale(requireContext(), grandPrix?.assetSuffix ?: ""))
    }

    /**
     * Fetches the current poll for the grand prix's country and season and stores it in poll.
     * Returns early when grandPrix is null or its country code is null or empty. The error
     * callback is empty, so a failed request keeps the previous poll on screen. Runs immediately
     * and then every 60 s from the timer in loadData.
     */
    private fun loadCurrentPoll() {
        val currentGrandPrix = grandPrix
        if (currentGrandPrix == null) {
            return
        }

        // The season is the calendar year of raceInfo.startsAt in the device time zone, turned
        // into its decimal string, for example a four-digit year.
        val startsAt = Calendar.getInstance()
        startsAt.time = currentGrandPrix.raceInfo.startsAt
        val season = startsAt.get(Calendar.YEAR).toString()
        val countryCode = currentGrandPrix.countryCode

        if (countryCode.isNullOrEmpty()) { return }

        dotdRepo.getCurrentPoll(season, currentGrandPrix.countryCode, { currentPoll ->
            poll = currentPoll

            // Nested scrolling is switched on only around the change notification and switched off
            // again, returning the recycler to the state onViewCreated set. notifyItemChanged
            // rebinds the row at scrollPosition, which updateSections and insertScheduleSection
            // set to the index of DRIVER_OF_THE_DAY.
            view?.findViewById<RecyclerView>(R.id.home_recycler)?.isNestedScrollingEnabled = true
            homeAdapter?.notifyItemChanged(scrollPosition)
            view?.findViewById<RecyclerView>(R.id.home_recycler)?.isNestedScrollingEnabled = false
        }, { })
    }

    /**
     * Loads the full schedule used by the countdown. Skips when the fragment is not added or
     * grandPrix has no asset suffix; on success it stores the result in schedule and refreshes the
     * countdown at once instead of waiting for the next timer tick. Errors are ignored.
     */
    private fun loadSchedule() {
        if (!isAdded) return

        val assetSuffix = grandPrix?.assetSuffix ?: return
        EventRepo.getSchedule(requireContext(), "${grandPrix?.raceInfo?.fomId}", Prefs.getCircuitLocale(requireContext(), assetSuffix), {
            schedule = it
            updateCountdownView()

        }, { })
    }

    /**
     * Collects view model state only while the view lifecycle is at least STARTED, the default of
     * flowWithLifecycle, and cancels with the view's lifecycle scope, so applyState never runs
     * against a destroyed view. Called once per view from onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { applyState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called once per view from onViewCreated, so the branch is decided by currentInfo at that
     * moment; a later change of showCheckIn does not switch it. The observer is tied to the view
     * lifecycle owner and stops with the view.
     */
    private fun updateCheckInButton() {
        // The dorrolin state is only observed when check-in is enabled. Even then it is applied
        // only on HOME pages. Otherwise the button is forced into the Hidden state.
        if (currentInfo?.showCheckIn == true) {
            viewModel.dorrolinButtonState.observeLiveData(viewLifecycleOwner) { state ->
                checkInButton?.let { button ->
                    if (pageType == PageType.HOME) applyButtonState(state, button)
                }
            }
        } else {
            checkInButton?.let { button ->
                applyButtonState(DorrolinButtonState.Hidden, button)
            }
        }
    }

    /**
     * Runs on every onResume and after every locale change, so each step replaces earlier work
     * rather than adding to it. The view model first starts observing the dorrolin state, then
     * fetches schedule items for the current fomId and stored circuit locale; that result returns
     * through observeViewModel into applyState.
     */
    private fun loadData() {
        viewModel.observeDorrolinState()
        viewModel.fetchEvents(
            getString(R.string.content_api_key),
            "eventScheduleItem",
            currentInfo?.fomId.orEmpty(),
            Prefs.getCircuitLocale(requireContext(), grandPrix?.assetSuffix.orEmpty()),
            pageType
        )
        loadHeroButtons()
        loadSchedule()

        // Refresh the countdown every 30 seconds
        scheduleRefreshDisposable?.dispose()
        // interval with an initial delay of 0 and a 30 s period emits at once and then every 30 s
        // on the io scheduler; observeOn moves each tick to the main thread, where
        // updateCountdownView touches views. The old timer is disposed first so repeated loadData
        // calls do not stack timers.
        scheduleRefreshDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            updateCountdownView()
        }

        // Reload the current poll every 60 seconds
        pollRefreshDisposable?.dispose()
        // Same pattern with a 60 s period, so the poll is fetched immediately on each resume and
        // then once a minute until onPause disposes it.
        pollRefreshDisposable = Observable.interval(0, 60, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            loadCurrentPoll()
        }
    }

    /**
     * Maps the schedule items of the view model state into list items and
     * shows the timetable hero button only when there are any.
     */
    private fun applyState(state: EventHomeViewModel.ViewState) {
        // A null visibleSchedule leaves scheduleItems, the timetable hero button and the sections
        // as they were; an empty list still goes through, hides the button and rebuilds the
        // sections without SCHEDULE.
        val items = state.visibleSchedule ?: return
        // The callback runs when the user toggles an item. Checking schedules a notification only
        // when notifications are enabled; otherwise the settings dialog appears and nothing is
        // scheduled. Unchecking always cancels by item id. The first-time flag is read before
        // scheduling, and the explanation dialog clears it when closed, so it shows only for the
        // first successful favourite.
        val listItems = EventItemMapper.toItems(items) { clicked, isChecked ->
            if (isChecked) {
                if (areNotificationsEnabled()) {
                    val isFirstTime = Prefs.isFirstTimeFavouriteSchedule(requireContext())
                    viewModel.scheduleNotification(clicked)
                    if (isFirstTime) {
                        favouriteDialog.show()
                    }
                } else {
                    notificationDialog.show()
                }
            } else {
                viewModel.cancelNotification(clicked.id)
            }
        }

        scheduleItems = listItems
        val hasItems = !listItems.isNullOrEmpty()

        view?.findViewById<View>(R.id.event_home_hero_timetable)?.setVisible(hasItems)

        // Rebuilds the section list so SCHEDULE is added or removed to match the new state, and
        // notifyDataSetChanged makes the schedule row rebind with the new scheduleItems.
        homeAdapter?.updateSections()
    }

    /**
     * Stores the chosen locale under this grand prix's asset suffix and reloads everything, so
     * schedule items and hero buttons are fetched again for the new language. Does nothing when
     * grandPrix has no asset suffix or the fragment has no context.
     */
    private fun saveLocaleAndReload(locale: String) {
        val suffix = grandPrix?.assetSuffix ?: return
        if (context == null) return
        Prefs.setCircuitLocale(requireContext(), suffix, locale)
        loadData()
    }

    /**
     * Runs at the end of loadHeroButtons, and saveLocaleAndReload calls loadData, which comes back
     * here through loadHeroButtons, so the Prefs check for a locale already set for the suffix is
     * what ends that cycle.
     */
    private fun showLanguageDialogIfNeeded() {
        val assetSuffix = grandPrix?.assetSuffix ?: return
        // All three must hold: no locale saved for this suffix, a HOME page, and more than one
        // language offered. Example: a single language never asks; two languages where one equals
        // the device language save that language without asking.
        if (!Prefs.hasCircuitLocaleBeenSet(requireContext(), assetSuffix) && pageType == PageType.HOME && (grandPrix?.languages?.size ?: 0) > 1) {
            var hasDeviceLanguage = false
            grandPrix?.languages?.forEach { language ->
                if (language == Locale.getDefault().language) {
                    hasDeviceLanguage = true
                }
            }
            // Ask for a language only when the device language is not offered
            if (!hasDeviceLanguage) {
                // Inflated with the fragment's root view as parent for layout parameters but not
                // attached to it; the cast requires that root view to be a ViewGroup.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_language_dialog, view as ViewGroup, false)
                dialogView.findViewById<Button>(R.id.language_dialog_default_button).text = Languages.default.name
                dialogView.findViewById<Button>(R.id.language_dialog_default_button).setOnClickListener { onLanguageDefaultClick(it) }

                // The second button offers the first language that differs from the default
                // language, or the default itself when none differs. The two pt tags are mapped to
                // the keys passed to Languages.fromLanguageString; any other value is passed
                // through unchanged.
                val language = grandPrix?.languages?.firstOrNull { it != Languages.default.language } ?: Languages.default.language
                var selectedLanguage =  when(language) {
                    "pt_BR" -> Languages.fromLanguageString("pt")
                    "pt_PT" -> Languages.fromLanguageString("pt-rPT")
                    else -> Languages.fromLanguageString(language)
                }
                dialogView.findViewById<Button>(R.id.language_dialog_selected_button).text = selectedLanguage.name
                dialogView.findViewById<Button>(R.id.language_dialog_selected_button).setOnClickListener { onLanguageSelectedClick(selectedLanguage.language, it) }
                // Non-cancelable, so back presses and outside taps do nothing and the user must
                // pick one of the two buttons. The transparent window background lets the inflated
                // layout's own background show instead of the dialog frame.
                languageDialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setCancelable(false)
                    .show()
                languageDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            } else {
                // The device language is among those offered, so it is saved directly and the page
                // reloads without any dialog.
                saveLocaleAndReload(Locale.getDefault().language)
            }
        }
    }

    /**
     * Both click handlers close the dialog before saving, because saveLocaleAndReload reloads the
     * page and the non-cancelable dialog would otherwise stay on top of it.
     */
    private fun onLanguageDefaultClick(view: View) {
        languageDialog?.dismiss()
        saveLocaleAndReload(Languages.default.asLocaleString())
    }

    /**
     * language is already the language of the Languages value chosen during dialog setup; it is
     * looked up again here to get the locale string that Prefs stores.
     */
    private fun onLanguageSelectedClick(language: String, view: View) {
        languageDialog?.dismiss()
        saveLocaleAndReload(Languages.fromLanguageString(language).asLocaleString())
    }

    /**
     * Returns true only when app notifications are enabled and, on API 26 and later, the channel
     * with that id is not set to importance NONE. A channel that does not exist yet counts as
     * enabled.
     */
    private fun areNotificationsEnabled(): Boolean {
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = notificationManager.getNotificationChannel("EVENT_NOTIFICATION_ID")
                if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            return true
        }

        return false
    }

    /**
     * Driven by the 30 s timer and by loadSchedule. FESTIVAL pages always hide the countdown.
     * Otherwise the first race event that has not finished decides the hero: before its start a
     * countdown to startsAt runs with the generic countdown title; after its start the countdown
     * text and live timings button appear and the title becomes the event's own. With no
     * unfinished race event the countdown view is hidden.
     */
    private fun updateCountdownView() {
        if (pageType != PageType.FESTIVAL) {
            // Example: race events A finished, B started and still running, C not started.
            // upcomingEvents is B and C, raceEvent is B, and B has started, so its own title shows
            // and the live timings button replaces the timer.
            if (schedule?.getRaceEvents(true)?.isNotEmpty() == true) {
                val upcomingEvents = schedule?.getRaceEvents(true)?.filter { !it.hasFinished }
                val raceEvent = upcomingEvents?.firstOrNull()
                val eventTitle = if (raceEvent != null && raceEvent == upcomingEvents.firstOrNull() && !raceEvent.hasStarted) {
                    getString(R.string.event_home_countdown_title)
                } else {
                    raceEvent?.fields?.title
                }
                if (raceEvent != null) {
                    // An event without startsAt leaves the timer and live timings visibility as
                    // the previous tick set them, yet still gets its title below.
                    raceEvent.fields?.startsAt?.also { startsAt ->
                        if (startsAt.before(Date())) {
                            view?.findViewById<TextView>(R.id.event_home_countdown_text)?.visibility = View.VISIBLE
                            view?.findViewById<LinearLayout>(R.id.event_countdown_timer)?.visibility = View.GONE
                            view?.findViewById<ConstraintLayout>(R.id.event_home_hero_live_timings)?.visibility = View.VISIBLE
                        } else {
                            view?.findViewById<TextView>(R.id.event_home_countdown_text)?.visibility = View.GONE
                            view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.startCountdown(startsAt)
                            view?.findViewById<LinearLayout>(R.id.event_countdown_timer)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.event_home_hero_live_timings)?.visibility = View.GONE
                        }
                    }

                    view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.findViewById<TextView>(R.id.event_countdown_title)?.text = eventTitle
                }
                // Visibility is set after the title so a null raceEvent, for example when every
                // race event has finished, hides the view even though getRaceEvents returned a
                // non-empty list.
                view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.visibility = if (raceEvent == null) View.GONE else View.VISIBLE
            } else {
                view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.visibility = View.GONE
            }
            view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.invalidate()
        } else {
            view?.findViewById<EventCountdownView>(R.id.event_home_countdown)?.visibility = View.GONE
        }
    }

    /**
     * The info screen always opens with raceInfo's fomId, on every page type; only the button
     * text, captured in loadHeroButtons, differs between the standard and paddock variants.
     */
    private fun onEventInfoClick(@StringRes eventInfoButtonText: Int, view: View) {
        val pageName = when (pageType) {
            PageType.HOME -> "Home"
            PageType.FESTIVAL -> "Fan Festival"
            PageType.PADDOCK -> "Paddock Club"
        }

        AppUtils.trackEvent(requireContext(), "navigationClick",
            mapOf("pageName" to pageName,
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                "actionType" to "cardLink",
                "path" to "eventInfo",
                "pathType" to "internal",
                "navigationElement" to "eventInfo",
                "locationInPage" to when (pageType) {
                    PageType.HOME -> "GP Home"
                    PageType.FESTIVAL -> "GP Fan Festival"
                    PageType.PADDOCK -> "GP Paddock Club"
                }))

        openEventInfo(grandPrix?.raceInfo?.fomId, pageType, eventInfoButtonText)
    }

    /**
     * pageName is always Home here, and the event is a genericClick rather than a navigationClick.
     * Opens the live timings address from string resources through openUrl.
     */
    private fun onLiveTimingClick(view: View) {
        AppUtils.trackEvent(requireContext(), "genericClick",
            mapOf("pageName" to "Home",
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                "actionType" to "liveTiming"))
        openUrl(getString(R.string.live_timings_url))
    }

    /**
     * Mirrors onResume: calls unsubscribe on the shared subscriptions object that onResume
     * subscribed through and stops both timers, so no refresh work runs while paused. onResume
     * sets all three up again.
     */
    override fun onPause() {
        super.onPause()
        SubscriptionLocator.subscriptions.unsubscribe()
        scheduleRefreshDisposable?.dispose()
        pollRefreshDisposable?.dispose()
    }

    /**
     * Requests every local-info article of raceInfo in one language, on every page type. The
     * success and error callbacks are empty, so this method updates no view itself.
     */
    fun loadArticles() {
        val language = Locale.getDefault()
        // Example: device language fr with languages en and fr gives fr; device language de with
        // the same list falls back to the default language's locale string. A null languages list
        // also falls back.
        val grandPrixLanguage: String =
            if (grandPrix?.languages?.contains(language.language) ?: false) {
                language.language
            } else {
                Languages.default.asLocaleString()
            }
        // Each of the four lists holds maps keyed by language; an entry without the chosen key is
        // skipped, and a null list is skipped whole.
        grandPrix?.let {
            it.raceInfo.localInfo?.accommodation?.forEach { article ->
                article[grandPrixLanguage]?.let { ArticleRepo.getArticle(requireContext(), it, { }, { }) }
            }

            it.raceInfo.localInfo?.gettingHere?.forEach { article ->
                article[grandPrixLanguage]?.let { ArticleRepo.getArticle(requireContext(), it, { }, { }) }
            }

            it.raceInfo.localInfo?.parking?.forEach { article ->
                article[grandPrixLanguage]?.let { ArticleRepo.getArticle(requireContext(), it, { }, { }) }
            }

            it.raceInfo.localInfo?.whatsOn?.forEach { article ->
                article[grandPrixLanguage]?.let { ArticleRepo.getArticle(requireContext(), it, { }, { }) }
            }
        }
    }

    /**
     * The ArticleList subscription is registered here and dropped in onPause, so carousel updates
     * arrive only while the fragment is resumed. loadData then runs on every resume, restarting
     * both timers and fetching data again.
     */
    override fun onResume() {
        super.onResume()

        // Only articles tagged for the current page type are shown: dorrolin, fan festival or
        // paddock club.
        SubscriptionLocator.subscriptions.subscribe(ArticleList::class) { update ->
            articlesAdapter?.submitList(update.articles.filter {
                // An article passes when any of its tags has the id of the page's tag string; an
                // article with no tags never passes. The tag string is resolved per tag compared.
                it.articleTags.any { articleTag ->
                    articleTag.id == when (pageType) {
                        PageType.HOME -> getString(R.string.dorrolin_tag)
                        PageType.FESTIVAL -> getString(R.string.fan_festival_tag)
                        PageType.PADDOCK -> getString(R.string.paddock_club_tag)
                    }
                }
            })
        }

        loadData()
    }

    /**
     * homeAdapter is created before observeViewModel so the first state that applyState handles
     * can rebuild the sections. The articles adapter is also created here, before onResume first
     * submits to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Article taps open the article by id, then log a card click whose path is the article
        // title turned into text.
        articlesAdapter = ArticleAdapter(ArticleAdapter.DEFAULT_VIEW_TYPE) { article ->
            openArticle(article?.id)

            val pageName = when (pageType) {
                    PageType.HOME -> "Home"
                    PageType.FESTIVAL -> "Fan Festival"
                    PageType.PADDOCK -> "Paddock Club"
                }
            AppUtils.trackEvent(context, "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "cardLink",
                    "path" to article?.title.toString(),
                    "pathType" to "internal",
                    "navigationElement" to "cardDorrolin",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))
        }

        val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
        // A page_view event is logged each time onViewCreated runs, so a recreated view logs it
        // again.
        AppUtils.trackEvent(requireContext(), "page_view",
            mapOf("pageName" to pageName,
                "pageType" to "hub",
                "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: "")))

        // The section list stays empty until applyState or loadHeroButtons calls updateSections.
        homeAdapter = HomeAdapter()

        requireView().findViewById<RecyclerView>(R.id.home_recycler)?.layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.home_recycler)?.adapter = homeAdapter
        // Nested scrolling stays off except during the brief window in loadCurrentPoll.
        requireView().findViewById<RecyclerView>(R.id.home_recycler)?.isNestedScrollingEnabled = false

        updateCheckInButton()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here runs the raceId setter, which resolves grandPrix before any view exists,
        // so onCreateView and onViewCreated can already read it.
        FragmentArgs.inject(this)
    }

    /**
     * Applies the per-page colours, icons and texts to the three hero buttons, wires their click
     * handlers, refreshes sections and articles, loads the header image and finally may show the
     * language dialog. Runs from loadData, so on each resume and each locale change. Every lookup
     * goes through view with safe calls, so with no view the styling steps do nothing.
     */
    fun loadHeroButtons() {
        // Holds the info button text resource; PADDOCK switches it to the paddock variant, and the
        // click listener below captures the final value.
        @StringRes var infoButtonText = R.string.event_home_hero_info
        when (pageType) {
            PageType.HOME -> {
                view?.findViewById<LinearLayout>(R.id.event_home)?.setBackgroundResource(R.color.off_white)
                view?.findViewById<View>(R.id.event_home_hero_map)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_map)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.event_home_hero_map)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                view?.findViewById<View>(R.id.event_home_hero_timetable)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_timetable)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                view?.findViewById<View>(R.id.event_home_hero_info)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_info)
                }
                infoButtonText = R.string.event_home_hero_info
                view?.findViewById<View>(R.id.event_home_hero_info)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
            }
            PageType.FESTIVAL -> {
                view?.findViewById<LinearLayout>(R.id.event_home)?.setBackgroundResource(R.color.fan_festival_background)
                view?.findViewById<View>(R.id.event_home_hero_map)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_map)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.event_home_hero_map_ff)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                view?.findViewById<View>(R.id.event_home_hero_timetable)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_timetable)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                view?.findViewById<View>(R.id.event_home_hero_info)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_info)
                }
                infoButtonText = R.string.event_home_hero_info
                view?.findViewById<View>(R.id.event_home_hero_info)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
            }
            PageType.PADDOCK -> {
                view?.findViewById<LinearLayout>(R.id.event_home)?.setBackgroundResource(R.color.off_white)
                view?.findViewById<View>(R.id.event_home_hero_map)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background_pc)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_map_pc)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.event_home_hero_map_pc)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                }
                view?.findViewById<View>(R.id.event_home_hero_timetable)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background_pc)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_timetable_pc)
                    it.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                }
                view?.findViewById<View>(R.id.event_home_hero_info)?.also {
                    it.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.setBackgroundResource(R.drawable.event_home_hero_button_background_pc)
                    it.findViewById<ImageView>(R.id.event_home_hero_button_icon)?.setImageResource(R.drawable.ic_event_info_pc)
                }
                infoButtonText = R.string.event_home_hero_info_pc
                view?.findViewById<View>(R.id.event_home_hero_info)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
            }
        }
        view?.findViewById<View>(R.id.event_home_hero_info)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(infoButtonText)

        // On PADDOCK the map button gets a click listener only when paddockClubInfo has map info;
        // without it this call sets no listener. Other pages always wire onHomeMapClick.
        if (pageType == PageType.PADDOCK) {
            grandPrix?.paddockClubInfo?.mapInfo?.let {
                view?.findViewById<View>(R.id.event_home_hero_map)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.event_home_hero_map_pc)
                view?.findViewById<View>(R.id.event_home_hero_map)?.setOnClickListener { onPaddockMapClick(it) }
            }
        } else {
            view?.findViewById<View>(R.id.event_home_hero_map)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.event_home_hero_map)
            view?.findViewById<View>(R.id.event_home_hero_map)?.setOnClickListener { onHomeMapClick(it) }
        }

        view?.findViewById<View>(R.id.event_home_hero_timetable)?.findViewById<TextView>(R.id.event_home_hero_button_text)?.text = getString(R.string.schedule_title)
        view?.findViewById<View>(R.id.event_home_hero_timetable)?.setOnClickListener { onScheduleClick(it) }

        // The info button is shown only when currentInfo has localInfo with at least one of
        // gettingHere, accommodation, parking or whatsOn. Visibility is applied to the inner
        // container, while the listener goes on the outer view.
        view?.findViewById<View>(R.id.event_home_hero_info)?.findViewById<RelativeLayout>(R.id.event_home_hero_button_container)?.also { container ->
            if (currentInfo?.localInfo != null && (currentInfo?.localInfo?.gettingHere != null || currentInfo?.localInfo?.accommodation != null || currentInfo?.localInfo?.parking != null || currentInfo?.localInfo?.whatsOn != null)) {
                view?.findViewById<View>(R.id.event_home_hero_info)?.setOnClickListener { onEventInfoClick(infoButtonText, it) }
                container.visibility = View.VISIBLE
            } else {
                container.visibility = View.GONE
            }
        }

        view?.findViewById<ConstraintLayout>(R.id.event_home_hero_live_timings)?.setOnClickListener { onLiveTimingClick(it) }

        // updateSections rebuilds the rows from grandPrix and the latest view model state, and
        // notifyDataSetChanged on the articles adapter rebinds the carousel before the article
        // requests start.
        homeAdapter?.updateSections()
        articlesAdapter?.notifyDataSetChanged()
        loadArticles()

        // The header image follows the same page-type choice as currentInfo; load receives null
        // when grandPrix is null.
        val headerImage = when (pageType) {
            PageType.HOME -> grandPrix?.raceInfo?.headerImage
            PageType.FESTIVAL -> grandPrix?.fanFestivalInfo?.headerImage
            PageType.PADDOCK -> grandPrix?.paddockClubInfo?.headerImage
        }
        view?.findViewById<ImageView>(R.id.event_home_header)?.load(headerImage)

        showLanguageDialogIfNeeded()
    }

    /**
     * Inflates without attaching; the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_event_home, container, false)
    }

    /**
     * Inner class so its view holders can read the fragment's pageType, grandPrix, poll and
     * scheduleItems when they bind. The row order lives only in items.
     */
    inner class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rebuilt in full by updateSections; insertScheduleSection is the only other writer.
         */
        private var items = mutableListOf<Section>()

        fun insertScheduleSection() {
            if (items.isNotEmpty() && !items.contains(Section.SCHEDULE) && !viewModel.state.value.visibleSchedule.isNullOrEmpty()) {
                // When the first section is DORROLIN or DRIVER_OF_THE_DAY, index 1 puts the
                // schedule right below it. When the first section is SURVEY, the schedule sits
                // between SURVEY and what follows.
                items.add(1, Section.SCHEDULE)
                if (grandPrix?.raceInfo?.isDayOfRace == false) {
                    // scrollPosition = DORROLIN (0 or 1) + SURVEY (1) + SCHEDULE (now 1). With a
                    // dorrolin that is 1 + 1 + 1 = 3, which is the index of DRIVER_OF_THE_DAY after
                    // SCHEDULE has gone in at index 1. On race day DRIVER_OF_THE_DAY stays first
                    // and scrollPosition stays 0.
                    scrollPosition = (if (items.contains(Section.DORROLIN)) 1 else 0) + 1 + (if (items.contains(Section.SCHEDULE)) 1 else 0)
                }
                notifyItemInserted(1)
                notifyItemChanged(scrollPosition)
            }
        }

        /**
         * Example: not race day, dorrolin shown, non-empty schedule gives DORROLIN, SCHEDULE,
         * SURVEY, DRIVER_OF_THE_DAY, BUTTONS with scrollPosition 3; race day with the same data
         * gives DRIVER_OF_THE_DAY, SCHEDULE, DORROLIN, SURVEY, BUTTONS with scrollPosition 0.
         */
        fun updateSections() {
            // Each call rebuilds the section order from scratch: DRIVER_OF_THE_DAY first on race
            // day, then DORROLIN if shown, SURVEY, DRIVER_OF_THE_DAY here when it is not race day,
            // SCHEDULE inserted at index 1, and BUTTONS always last.
            items.clear()

            // isDayOfRace is compared with true and with false, so when grandPrix is null neither
            // branch adds DRIVER_OF_THE_DAY and scrollPosition keeps its previous value.
            if (grandPrix?.raceInfo?.isDayOfRace == true) {
                items.add(Section.DRIVER_OF_THE_DAY)
                scrollPosition = 0
            }

            if (currentInfo?.showDorrolin == true) {
                items.add(Section.DORROLIN)
            }
            items.add(Section.SURVEY)
            if (grandPrix?.raceInfo?.isDayOfRace == false) {
                // SCHEDULE has not been inserted yet at this point, so its term counts 0 here.
                // Example with a dorrolin: 1 + 1 + 0 = 2, and insertScheduleSection then moves it
                // to 3.
                scrollPosition = (if (items.contains(Section.DORROLIN)) 1 else 0) + 1 + (if (items.contains(Section.SCHEDULE)) 1 else 0)
                items.add(Section.DRIVER_OF_THE_DAY)
            }
            // insertScheduleSection repeats this check and also needs a non-empty list without
            // SCHEDULE; both hold here, since items were just cleared and SURVEY is always added.
            if (!viewModel.state.value.visibleSchedule.isNullOrEmpty()) {
                insertScheduleSection()
            }
            // BUTTONS is added after the insert, so it stays last whatever index SCHEDULE took.
            items.add(Section.BUTTONS)

            // A full refresh follows the targeted notifications of insertScheduleSection, so every
            // row rebinds with current fragment state.
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {

            // These view type numbers must match the branches of onCreateViewHolder. Type 1
            // (DORROLIN) relies on that method's else branch.
            return when (items[position]) {
                Section.DORROLIN -> 1
                Section.SCHEDULE -> 2
                Section.SURVEY -> 3
                Section.BUTTONS -> 4
                Section.DRIVER_OF_THE_DAY -> 5
            }
        }

        /**
         * Dispatches by holder class; each bind reads fragment state at call time, which is why
         * notifyItemChanged(scrollPosition) after a new poll is enough to redraw the
         * DRIVER_OF_THE_DAY row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is ScheduleViewHolder) {
                holder.bind()
            }

            if (holder is SurveyViewHolder) {
                holder.bind()
            }

            if (holder is ButtonsViewHolder) {
                holder.bind()
            }

            if (holder is DriverOfTheDayViewHolder) {
                holder.bind()
            }

            if (holder is DorrolinViewHolder) {
                holder.bind()
            }

        }

        /**
         * Each branch inflates its row layout with the parent for layout parameters but without
         * attaching it; RecyclerView attaches the holder's view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view: View

            return when (viewType) {
                2 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.layout_event_home_schedule, parent, false)
                    ScheduleViewHolder(view)
                }
                3 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.layout_event_home_survey, parent, false)
                    SurveyViewHolder(view)
                }
                4 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.layout_event_home_buttons, parent, false)
                    ButtonsViewHolder(view)
                }
                5 -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.layout_event_home_driver_day, parent, false)
                    DriverOfTheDayViewHolder(view)
                }
                else -> {
                    view = LayoutInflater.from(parent.context).inflate(R.layout.layout_event_home_dorrolin, parent, false)
                    DorrolinViewHolder(view)
                }
            }
        }

        override fun getItemCount(): Int {
           return items.size
        }
    }

    /**
     * Applies the row's styling for the page type on every bind. On PADDOCK the title gets no
     * click listener and the logo and check-in button are hidden; HOME and FESTIVAL differ in
     * background drawable and wire separate handlers that do the same thing.
     */
    inner class DorrolinViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            when (pageType) {
                PageType.HOME -> {
                    view.findViewById<TextView>(R.id.event_home_dorrolin_title)?.also {
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                        // The "aus" asset suffix uses the alternative dorrolin header.
                        it.setText(if (grandPrix?.assetSuffix == "aus") R.string.event_home_dorrolin_header_alt else R.string.event_home_dorrolin_header)
                        it.setOnClickListener { onDorrolinHeaderClick(it) }
                    }
                    view.findViewById<View>(R.id.event_home_dorrolin)?.setBackgroundResource(R.drawable.event_home_recycler_highlight)
                    view.findViewById<ImageView>(R.id.event_home_dorrolin_logo)?.also {
                        it.setVisible(true)
                        it.setOnClickListener { onDorrolinIconClick(it) }
                    }
                }
                PageType.FESTIVAL -> {
                    view.findViewById<TextView>(R.id.event_home_dorrolin_title)?.also {
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                        it.setText(if (grandPrix?.assetSuffix == "aus") R.string.event_home_dorrolin_header_alt else R.string.event_home_dorrolin_header)
                        it.setOnClickListener { onFestivalHeaderClick(it) }
                    }
                    view.findViewById<View>(R.id.event_home_dorrolin)?.setBackgroundResource(R.drawable.event_home_recycler_highlight_ff)
                    view.findViewById<ImageView>(R.id.event_home_dorrolin_logo)?.also {
                        it.setVisible(true)
                        it.setOnClickListener { onFestivalIconClick(it) }
                    }
                }
                PageType.PADDOCK -> {
                    view.findViewById<TextView>(R.id.event_home_dorrolin_title)?.also {
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                        it.setText(R.string.event_home_paddock_activities_header)
                    }
                    view.findViewById<View>(R.id.event_home_dorrolin)?.setBackgroundResource(R.drawable.event_home_recycler_highlight_pc)
                    view.findViewById<ImageView>(R.id.event_home_dorrolin_logo)?.visibility = View.GONE
                    view.findViewById<DorrolinCheckInButton>(R.id.event_home_dorrolin_check_in_button)?.visibility = View.GONE
                }
            }
            // The fragment keeps the most recently bound dorrolin check-in button for
            // updateCheckInButton to drive. On PADDOCK it has been hidden just above.
            checkInButton = view.findViewById<DorrolinCheckInButton>(R.id.event_home_dorrolin_check_in_button)

            // Attaches the shared articlesAdapter to this row's horizontal list on each bind; the
            // adapter's content comes from the onResume subscription, not from this holder.
            view.findViewById<RecyclerView>(R.id.event_home_articles).also {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = articlesAdapter
            }
        }

        /**
         * All four handlers open the dorrolin articles the same way, passing whether check-in is
         * shown for the current page, or false when currentInfo is null.
         */
        private fun onDorrolinHeaderClick(view: View) {
            openDorrolinArticles(currentInfo?.showCheckIn ?: false)
        }

        private fun onDorrolinIconClick(view: View) {
            openDorrolinArticles(currentInfo?.showCheckIn ?: false)
        }

        private fun onFestivalHeaderClick(view: View) {
            openDorrolinArticles(currentInfo?.showCheckIn ?: false)
        }

        private fun onFestivalIconClick(view: View) {
            openDorrolinArticles(currentInfo?.showCheckIn ?: false)
        }
    }

    /**
     * Each holder owns one EventListAdapter, created with the holder, and bind submits the
     * fragment's current scheduleItems to it.
     */
    inner class ScheduleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val eventListAdapter = EventListAdapter()

        init {
            // The cast requires the recycler's item animator to be a SimpleItemAnimator. With
            // change animations off, an item change rebinds in place instead of cross-fading the
            // old and new views. ItemSpacing gets 8 dp for both of its values, and the first and
            // last items get 16 dp.
            view.findViewById<RecyclerView>(R.id.event_home_entertainment_schedule_recycler)?.also {
                it.adapter = eventListAdapter
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)

                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                it.addItemDecoration(ListItemDecoration(spacing = ItemSpacing(8.dp, 8.dp), firstItemSpacing = 16.dp, lastItemSpacing = 16.dp))
            }
        }

        /**
         * HOME and FESTIVAL share the red tint and the standard title; PADDOCK uses the gold tint
         * and the paddock title. A tap anywhere on the row's layout opens the full schedule like
         * the hero timetable button, but without an analytics event.
         */
        fun bind() {
            when(pageType) {
                PageType.HOME -> {
                    view.findViewById<ImageView>(R.id.event_home_entertainment_schedule_logo)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.digital_red))
                    view.findViewById<TextView>(R.id.event_home_entertainment_schedule_title)?.setText(R.string.event_home_entertainment_schedule)
                }
                PageType.FESTIVAL -> {
                    view.findViewById<ImageView>(R.id.event_home_entertainment_schedule_logo)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.digital_red))
                    view.findViewById<TextView>(R.id.event_home_entertainment_schedule_title)?.setText(R.string.event_home_entertainment_schedule)
                }
                PageType.PADDOCK -> {
                    view.findViewById<ImageView>(R.id.event_home_entertainment_schedule_logo)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.paddock_gold))
                    view.findViewById<TextView>(R.id.event_home_entertainment_schedule_title)?.setText(R.string.event_home_entertainment_schedule_pc)
                }
            }
            // scheduleItems is null until the first applyState with a non-null schedule, and null
            // is then what the list adapter receives.
            eventListAdapter.submitList(scheduleItems)
            view.findViewById<LinearLayout>(R.id.event_home_entertainment_schedule_layout).also {
                it.setOnClickListener { onScheduleLayoutClick(it) }
            }
        }

        private fun onScheduleLayoutClick(view: View) {
            openSchedule(currentInfo?.fomId, pageType, Prefs.getCircuitLocale(requireContext(), grandPrix?.assetSuffix ?: ""))
        }
    }

    /**
     * Styles the survey row per page type and opens the survey address on tap after logging a
     * navigationClick.
     */
    inner class SurveyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            when (pageType) {
                PageType.HOME -> {
                    view.setBackgroundResource(R.drawable.event_home_survey_action_background)
                    view.findViewById<LinearLayout>(R.id.event_home_event_survey_holder)?.setBackgroundResource(R.color.carbon_black_light)
                    view.findViewById<TextView>(R.id.event_home_event_survey_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    view.findViewById<TextView>(R.id.event_home_event_survey_subtitle)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                }
                PageType.FESTIVAL -> {
                    view.setBackgroundResource(R.drawable.event_home_survey_action_background)
                    view.findViewById<LinearLayout>(R.id.event_home_event_survey_holder)?.setBackgroundResource(R.color.white)
                    view.findViewById<TextView>(R.id.event_home_event_survey_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<TextView>(R.id.event_home_event_survey_subtitle)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                PageType.PADDOCK -> {
                    view.setBackgroundResource(R.drawable.event_home_survey_action_background_pc)
                    view.findViewById<LinearLayout>(R.id.event_home_event_survey_holder)?.setBackgroundResource(R.color.white)
                    view.findViewById<TextView>(R.id.event_home_event_survey_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<TextView>(R.id.event_home_event_survey_subtitle)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
            }
            // The subtitle inserts the localized grand prix title uppercased with the device
            // locale; with a null title the subtitle keeps the text it had before.
            grandPrix?.title?.let {
                view.findViewById<TextView>(R.id.event_home_event_survey_subtitle)?.also { textView ->
                    textView.text = getString(R.string.event_home_event_survey_subtitle, AppUtils.getLocalizedText(requireContext(), it)?.uppercase(Locale.getDefault()))
                }
            }
            view.setOnClickListener { onSurveyClick(it) }
        }

        private fun onSurveyClick(view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(requireContext(), "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "Event Survey",
                    "pathType" to "internal",
                    "navigationElement" to "eventSurvey",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            // An ACTION_VIEW intent with the survey address from string resources; which app
            // handles it is left to the system.
            val browserIntent = Intent(android.content.Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(getString(R.string.survey_url))
            startActivity(browserIntent)
        }
    }

    /**
     * Styles five link buttons per page type, then decides visibility: rules, tickets and store
     * are hidden when their data is missing, while the two app buttons are always wired.
     */
    inner class ButtonsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            when (pageType) {
                PageType.HOME -> {
                    view.setBackgroundResource(R.color.off_white)
                    view.findViewById<ImageView>(R.id.event_home_buttons_rules_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_rules)?.setBackgroundResource(R.drawable.event_home_button_background)
                    view.findViewById<TextView>(R.id.event_home_buttons_rules_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_store_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_store)?.setBackgroundResource(R.drawable.event_home_button_background)
                    view.findViewById<TextView>(R.id.event_home_buttons_store_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tickets_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tickets)?.setBackgroundResource(R.drawable.event_home_button_background)
                    view.findViewById<TextView>(R.id.event_home_buttons_tickets_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_f1_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_f1).setBackgroundResource(R.drawable.event_home_button_background)
                    view.findViewById<TextView>(R.id.event_home_buttons_f1_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tv_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tv).setBackgroundResource(R.drawable.event_home_button_background)
                    view.findViewById<TextView>(R.id.event_home_buttons_tv_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
                PageType.FESTIVAL -> {
                    view.setBackgroundResource(R.color.carbon_black)
                    view.findViewById<ImageView>(R.id.event_home_buttons_rules_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_rules)?.setBackgroundResource(R.drawable.event_home_button_background_ff)
                    view.findViewById<TextView>(R.id.event_home_buttons_rules_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_store_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_store)?.setBackgroundResource(R.drawable.event_home_button_background_ff)
                    view.findViewById<TextView>(R.id.event_home_buttons_store_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tickets_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tickets)?.setBackgroundResource(R.drawable.event_home_button_background_ff)
                    view.findViewById<TextView>(R.id.event_home_buttons_tickets_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_f1_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_f1)?.setBackgroundResource(R.drawable.event_home_button_background_ff)
                    view.findViewById<TextView>(R.id.event_home_buttons_f1_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tv_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tv)?.setBackgroundResource(R.drawable.event_home_button_background_ff)
                    view.findViewById<TextView>(R.id.event_home_buttons_tv_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary))
                }
                PageType.PADDOCK -> {
                    view.setBackgroundResource(R.color.off_white)
                    view.findViewById<ImageView>(R.id.event_home_buttons_rules_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_rules)?.setBackgroundResource(R.drawable.event_home_button_background_pc)
                    view.findViewById<TextView>(R.id.event_home_buttons_rules_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_store_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_store)?.setBackgroundResource(R.drawable.event_home_button_background_pc)
                    view.findViewById<TextView>(R.id.event_home_buttons_store_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tickets_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tickets)?.setBackgroundResource(R.drawable.event_home_button_background_pc)
                    view.findViewById<TextView>(R.id.event_home_buttons_tickets_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_f1_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_f1)?.setBackgroundResource(R.drawable.event_home_button_background_pc)
                    view.findViewById<TextView>(R.id.event_home_buttons_f1_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                    view.findViewById<ImageView>(R.id.event_home_buttons_tv_icon)?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.carbon_black))
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tv)?.setBackgroundResource(R.drawable.event_home_button_background_pc)
                    view.findViewById<TextView>(R.id.event_home_buttons_tv_text)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
                }
            }

            // Rules and tickets are shown only for a non-empty value on currentInfo; the listener
            // is attached only when shown, and the handler reads currentInfo again at click time.
            view.findViewById<LinearLayout>(R.id.event_home_buttons_rules)?.also { layout ->
                if (currentInfo?.rules.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_rules)?.setOnClickListener { onRulesClick(it) }
                    layout.visibility = View.VISIBLE
                }
            }
            view.findViewById<LinearLayout>(R.id.event_home_buttons_tickets)?.also { layout ->
                if (currentInfo?.tickets.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    view.findViewById<LinearLayout>(R.id.event_home_buttons_tickets)?.setOnClickListener { onTicketsClick(it) }
                    layout.visibility = View.VISIBLE
                }
            }
            // Store URL choice. Example: a store map with en and es entries gives the es URL on a
            // device in es and the en URL on a device in fr. An empty map hides the button at
            // once; a null map passes the first check but yields no URL, so it stays hidden too.
            view.findViewById<LinearLayout>(R.id.event_home_buttons_store)?.also { layout ->
                var storeVisibility = View.GONE
                if (currentInfo?.store?.isEmpty() != true) {
                    val preferredStoreUrl = currentInfo?.store?.get(Locale.getDefault().language) ?: currentInfo?.store?.get("en")
                    if (preferredStoreUrl != null) {
                        view.findViewById<LinearLayout>(R.id.event_home_buttons_store)?.setOnClickListener { onStoreClick(preferredStoreUrl, it) }
                        storeVisibility = View.VISIBLE
                    }
                }
                layout.visibility = storeVisibility
            }
            // The two app buttons have no data check; their handlers open apps by package names
            // read from string resources.
            view.findViewById<LinearLayout>(R.id.event_home_buttons_f1)?.also {
                it.setOnClickListener { onF1AppClick(it) }
            }
            view.findViewById<LinearLayout>(R.id.event_home_buttons_tv)?.also {
                it.setOnClickListener { onF1TvClick(it) }
            }
        }

        /**
         * The five click handlers differ only in the path label and target: each logs a
         * navigationClick with miscLink as the element, then opens its URL or app.
         */
        private fun onRulesClick(view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(requireContext(), "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "Rules & Regulations",
                    "pathType" to "internal",
                    "navigationElement" to "miscLink",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            // Opens the rules value read from currentInfo at click time, not the one checked when
            // the row was bound.
            openUrl(currentInfo?.rules)
        }

        private fun onTicketsClick(view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(context, "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "Tickets",
                    "pathType" to "internal",
                    "navigationElement" to "miscLink",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            openUrl(currentInfo?.tickets)
        }

        private fun onStoreClick(url: String, view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(requireContext(), "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "F1 Store",
                    "pathType" to "internal",
                    "navigationElement" to "miscLink",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            openUrl(url)
        }

        private fun onF1AppClick(view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(requireContext(), "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "F1 Official App",
                    "pathType" to "internal",
                    "navigationElement" to "miscLink",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            // The package name comes from string resources; openApp receives it unchanged.
            openApp(getString(R.string.event_home_app_package_name))
        }

        private fun onF1TvClick(view: View) {
            val pageName = when (pageType) {
                PageType.HOME -> "Home"
                PageType.FESTIVAL -> "Fan Festival"
                PageType.PADDOCK -> "Paddock Club"
            }
            AppUtils.trackEvent(requireContext(), "navigationClick",
                mapOf("pageName" to pageName,
                    "pageType" to "hub",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId.orEmpty()).name["en"] ?: ""),
                    "actionType" to "linkClick",
                    "path" to "F1 TV App",
                    "pathType" to "internal",
                    "navigationElement" to "miscLink",
                    "locationInPage" to when (pageType) {
                        PageType.HOME -> "GP Home"
                        PageType.FESTIVAL -> "GP Fan Festival"
                        PageType.PADDOCK -> "GP Paddock Club"
                    }))

            openApp(getString(R.string.event_home_tv_package_name))
        }
    }

    /**
     * Shows the vote state of the current poll, read from the fragment's poll field on every bind,
     * and shares the chosen or winning driver.
     */
    inner class DriverOfTheDayViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Does nothing unless both raceId and raceInfo.fomId are present; fomId is only checked,
         * while the driver of the day screen is opened with raceId.
         */
        private fun onDriverClick(view: View) {
            raceId?.let { raceId ->
                grandPrix?.raceInfo?.fomId?.let {
                    val pageName = when (pageType) {
                        PageType.HOME -> "Home"
                        PageType.FESTIVAL -> "Fan Festival"
                        PageType.PADDOCK -> "Paddock Club"
                    }
                    AppUtils.trackEvent(requireContext(), "navigationClick",
                        mapOf("pageName" to pageName,
                            "pageType" to "hub",
                            "raceName" to (GrandPrixModel.getGrandPrixModel(requireContext(), raceId).name["en"] ?: ""),
                            "actionType" to "CTAclick",
                            "path" to "Driver Of The Day",
                            "pathType" to "internal",
                            "navigationElement" to "driverOfTheDay",
                            "locationInPage" to when (pageType) {
                                PageType.HOME -> "GP Home"
                                PageType.FESTIVAL -> "GP Fan Festival"
                                PageType.PADDOCK -> "GP Paddock Club"
                            }))

                    openDriverOfTheDay(raceId)
                }
            }
        }

        /**
         * A winner share names the driver only; a vote share also adds the share address from
         * resources. Nothing is shared when the fragment has no activity.
         */
        private fun onShareClick(winner: Boolean, driver: Driver, view: View) {
            val title = getString(R.string.dotd_title)
            val message = if (winner) {
                getString(R.string.dotd_result_share_text, "${driver.firstName} ${driver.lastName}")
            } else {
                getString(R.string.dotd_selected_share_text, "${driver.firstName} ${driver.lastName}", getString(R.string.dotd_share_url))
            }
            activity?.let {
                ShareUtil.share(it, message, title)
            }
        }

        /**
         * Resets the parts every state relies on before branching: default message and title,
         * coming-soon text hidden and no click listener, so a recycled holder starts from the same
         * base and only the OPEN state makes the row tappable.
         */
        fun bind() {
            view.findViewById<TextView>(R.id.event_home_dotd_message)?.text = getString(R.string.event_home_driver_day_message)
            val driverId = Prefs.getDotdVote(requireContext(), poll?.id ?: "")
            // The outer tint is applied on every bind as the default; shareDriverSection replaces
            // it with the team colour when that colour parses.
            view.findViewById<ConstraintLayout>(R.id.dotd_driver_details_holder)?.background?.setColorFilter(ContextCompat.getColor(view.context, R.color.dotd_outer), PorterDuff.Mode.MULTIPLY)
            view.findViewById<TextView>(R.id.event_home_dotd_title)?.text = getString(R.string.event_home_dotd_voted)
            view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.GONE
            view.setOnClickListener(null)

            // States: PENDING shows coming soon; OPEN lets the user tap through and shows their
            // pick once they have voted; CLOSED shows awaiting result or their pick; RESULT shows
            // the winner; any other value, including a null poll, falls back to coming soon.
            when (poll?.state) {
                "PENDING" -> {
                    view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                    view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.setText(R.string.dotd_coming_soon)
                    view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.VISIBLE
                    view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.GONE
                    view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.VISIBLE
                }
                "OPEN" -> {
                    view.setOnClickListener { onDriverClick(it) }
                    view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.VISIBLE
                    // A saved vote whose driver id matches none of the poll options is shown like
                    // no vote.
                    if (driverId.isNullOrEmpty()) {
                        view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.GONE
                        view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.VISIBLE
                    } else {
                        val driver = poll?.options?.find { it.id == driverId }
                        driver?.let {
                            shareDriverSection(view, it)
                            view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.VISIBLE
                            view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.GONE
                            view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.GONE
                            view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                        } ?: kotlin.run {
                            view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.GONE
                            view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.VISIBLE
                        }
                    }
                }
                "CLOSED" -> {
                    view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                    // With a saved vote whose id matches no option, the else branch below changes
                    // no group, so the groups keep the visibility they had before this bind.
                    if (driverId.isNullOrEmpty()) {
                        view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.setText(R.string.dotd_awaiting_result)
                        view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                        view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.GONE
                        view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.VISIBLE
                    } else {
                        val driver = poll?.options?.find { it.id == driverId }
                        driver?.let {
                            shareDriverSection(view, it)
                            view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.VISIBLE
                            view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.GONE
                            view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.GONE
                            view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                        }
                    }
                }
                "RESULT" -> {
                    // RESULT swaps the title to the winner text and fills the driver section with
                    // the winner variant of the share button, then shows the share group.
                    view.findViewById<TextView>(R.id.event_home_dotd_title)?.text = getString(R.string.event_home_dotd_winner)
                    poll?.winner?.let {
                        shareDriverSection(view, it, true)
                    }
                    view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.VISIBLE
                    view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.GONE
                    view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.GONE
                    view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                }
                else -> {
                    // Also reached while poll is still null, since poll?.state is then null.
                    view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.setText(R.string.dotd_coming_soon)
                    view.findViewById<TextView>(R.id.event_home_dotd_coming_soon)?.visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.event_home_dotd_tap_to_see)?.visibility = View.GONE
                    view.findViewById<Group>(R.id.dotd_share_group)?.visibility = View.GONE
                    view.findViewById<Group>(R.id.dotd_whats_coming_group)?.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Fills the driver block and wires its share button. When nameReversed, the first name is
         * uppercased and the bold span covers its length; otherwise the last name is uppercased
         * and the span runs from the first name's length to the end, so it also covers the space.
         * Example: a 3-letter first name and a 5-letter last name give a 9-character string with
         * the span from 3 to 9.
         */
        fun shareDriverSection(view: View, driver: Driver, winner: Boolean = false) {
            view.findViewById<TextView>(R.id.dotd_driver_number)?.text = "#" + driver.number
            view.findViewById<TextView>(R.id.dotd_driver_team)?.text = driver.teamName
            val typefaceSpan = TypefaceSpan(ResourcesCompat.getFont(view.context, R.font.formula1_display_bold) ?: Typeface.DEFAULT)
            if (driver.nameReversed) {
                view.findViewById<TextView>(R.id.dotd_driver_name)?.text =
                    SpannableString("${driver.firstName?.uppercase(Locale.getDefault())} ${driver.lastName}").also { spannable ->
                        spannable.setSpan(typefaceSpan, 0, driver.firstName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
            } else {
                view.findViewById<TextView>(R.id.dotd_driver_name)?.text =
                    SpannableString("${driver.firstName} ${driver.lastName?.uppercase(Locale.getDefault())}").also { spannable ->
                        spannable.setSpan(typefaceSpan, driver.firstName?.length ?: 0, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
            }
            if (winner) {
                view.findViewById<TextView>(R.id.dotd_share_button)?.text = getString(R.string.dotd_share_winner_button)
            } else {
                view.findViewById<TextView>(R.id.dotd_share_button)?.text = getString(R.string.dotd_share_button)
            }
            view.findViewById<TextView>(R.id.dotd_share_button)?.setOnClickListener { onShareClick(winner, driver, it) }
            // A missing team colour hides the holder but keeps its space; a colour string that
            // Color.parseColor rejects throws, and the catch gives the same result. Otherwise the
            // holder's background is tinted with that colour and shown.
            if (driver.teamColour.isNullOrEmpty()) {
                view.findViewById<ConstraintLayout>(R.id.dotd_driver_details_holder)?.visibility = View.INVISIBLE
            } else {
                driver.teamColour?.let {
                    try {
                        view.findViewById<ConstraintLayout>(R.id.dotd_driver_details_holder)?.background?.setColorFilter(Color.parseColor(it), PorterDuff.Mode.MULTIPLY)
                        view.findViewById<ConstraintLayout>(R.id.dotd_driver_details_holder)?.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        view.findViewById<ConstraintLayout>(R.id.dotd_driver_details_holder)?.visibility = View.INVISIBLE
                    }
                }
            }

            // Picasso loads the bodyshot URL asynchronously into the image view on each call.
            Picasso.get().load(driver.bodyshotURL).into(view.findViewById<ImageView>(R.id.dotd_driver_image))
        }
    }

}
