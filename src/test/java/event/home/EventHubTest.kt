/*
 * Exercises the event hub, EventHomeFragment with its EventHomeFragment2 pages, through a running
 * MainActivity. hub() stores a grand prix by fomId and builds the activity, and loaded() waits
 * until every page has its schedule and is resumed. Tests then click the bell, hero buttons,
 * countdown, favourite rows, Driver of the Day and quick links. They assert either the next
 * started intent or the fragment now in R.id.main_fragment. restore() runs after each test to tear
 * the activity down and reset the Rx scheduler hooks and default locale, which tests change.
 */
package event.home

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.args.PoiFragment
import app.galsatix.EventListAdapter
import app.galsatix.GalsaTixFragment
import app.racedetail.RaceDetailFragment
import app.realm.queryFirst
import arguments.ArticleFragment
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.currentGrandPrix
import com.pelmeren.event.data.idle
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import com.pelmeren.event.ui.common.NonSwipeableViewPager
import com.pelmeren.event.ui.common.NotifyWork
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.pelmeren.event.ui.main.MainActivity
import dotd.DotdFragment
import event.home.EventHomeFragment2.PageType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import notifications.NotificationSubscriptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.concurrent.thread

/** The event hub, reached as the app reaches it: MainActivity on the stored grand prix, data from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EventHubTest {
    private val app = startApp()
    private val locale = Locale.getDefault()
    /**
     * Kept so restore() can tear down the activity hub() built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun restore() {
        // Pauses, stops and destroys in lifecycle order; the ?. chain does nothing when no
        // activity was built.
        controller?.pause()?.stop()?.destroy()
        // Clears the io scheduler handler that the articles test installs.
        RxJavaPlugins.reset()
        Locale.setDefault(locale)
    }

    /**
     * Calls currentGrandPrix(app) before the selection is written, discarding its result. The
     * default "1101" yields the three pages the tests expect.
     */
    private fun hub(fomId: String = "1101"): Pair<MainActivity, EventHomeFragment> {
        currentGrandPrix(app)
        Prefs.setSelectedGP(app, fomId)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get() to loaded(controller!!.get())
    }

    /** The hub now shown, once each page has its schedule from the server. */
    private fun loaded(activity: MainActivity): EventHomeFragment {
        idle()
        val hub = current(activity) as EventHomeFragment
        // The isNotEmpty check is needed because all{} is true on an empty list, so without it the
        // wait could pass before any page exists. Pages must also be resumed, not just created.
        waitFor { pages(hub).isNotEmpty() && pages(hub).all { it.scheduleItems != null && it.isResumed } }
        return hub
    }

    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)
    /**
     * Pages are the hub's child fragments, and filterIsInstance skips any other child.
     */
    private fun pages(hub: EventHomeFragment) = hub.childFragmentManager.fragments.filterIsInstance<EventHomeFragment2>()
    /**
     * single() fails if a page type appears twice or not at all.
     */
    private fun page(hub: EventHomeFragment, type: PageType) = pages(hub).single { it.pageType == type }
    private fun EventHomeFragment2.view(id: Int): View = requireView().findViewById(id)
    /**
     * Each call consumes one intent from Robolectric's started-activity queue.
     */
    private fun started(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity
    private fun notifications() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun tabsFollowTheGrandPrixPages() {
        val (activity, hub) = hub()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.viewPager)
        assertEquals(listOf("Fan Festival", "Home", "Paddock Club"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)
        assertFalse(pager.disableSwipes)
        assertEquals(ContextCompat.getColor(app, R.color.digital_red), (tabs.background as ColorDrawable).color)
        pager.currentItem = 2
        assertEquals(ContextCompat.getColor(app, R.color.paddock_gold), (tabs.background as ColorDrawable).color)

        // A grand prix with the race only: one page, no tabs, no swiping.
        activity.selectGrandPrix(GrandPrixModel.getGrandPrixModel(app, "1100"))
        // selectGrandPrix puts a new hub in place, so it is looked up again instead of reusing
        // hub.
        val single = loaded(activity)
        assertEquals(listOf(PageType.HOME), pages(single).map { it.pageType })
        assertEquals(View.GONE, activity.findViewById<TabLayout>(R.id.tabLayout).visibility)
        assertTrue(activity.findViewById<NonSwipeableViewPager>(R.id.viewPager).disableSwipes)
    }

    @Test
    fun everyPageGetsTheArticlesOfItsTagEvenWhenCreatedAfterTheirPost() {
        val (activity, hub) = hub()
        val expected = mapOf(PageType.HOME to listOf("art-pelmeren-dorrolin"), PageType.FESTIVAL to listOf("art-pelmeren-fanzone"),
            PageType.PADDOCK to listOf("art-pelmeren-paddock"))
        // Waits for each page's adapter to fill from the network first.
        waitFor { pages(hub).all { it.articlesAdapter!!.itemCount > 0 } }
        assertEquals(expected, pages(hub).associate { it.pageType to it.articlesAdapter!!.currentList.map { a -> a.id } })

        // Again from the cache, with the network held back: the hub posts the list before its pages exist.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        activity.selectGrandPrix(GrandPrixModel.getGrandPrixModel(app, "1101"))
        idle()
        val again = current(activity) as EventHomeFragment
        // Waits only for three resumed pages, and the lists must already hold the cached articles.
        // This shows that pages created after the list was posted still receive it.
        waitFor { pages(again).size == 3 && pages(again).all { it.isResumed } }
        assertEquals(expected, pages(again).associate { it.pageType to it.articlesAdapter!!.currentList.map { a -> a.id } })
    }

    @Test
    fun bellTogglesThePagesTopicAndLeadsToTheSettingsWhenNotificationsAreOff() {
        val (activity, hub) = hub()
        // A lambda, so the menu item is looked up again on each use.
        val bell = { activity.findViewById<Toolbar>(R.id.mainToolbar).menu.findItem(R.id.notification_toggle) }
        // The first visit subscribed to the race's topic.
        assertTrue(NotificationSubscriptions.isSubscribed(app, "1101"))
        assertTrue(bell().isChecked)
        // Toggling from the hub unsubscribes "1101" and unchecks the bell.
        hub.onOptionsItemSelected(bell())
        assertFalse(NotificationSubscriptions.isSubscribed(app, "1101"))
        assertFalse(bell().isChecked)

        // Page 2 is the paddock page, whose topic is the fomId with "_PC" appended.
        activity.findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = 2
        idle()
        shadowOf(notifications()).setNotificationsEnabled(false)
        // With notifications off, toggling does not subscribe. It shows an alert whose positive
        // button opens the app's notification settings.
        hub.onOptionsItemSelected(bell())
        assertFalse(NotificationSubscriptions.isSubscribed(app, "1101_PC"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started(activity).action)

        shadowOf(notifications()).setNotificationsEnabled(true)
        // Once notifications are back on, the same toggle subscribes to the paddock topic and
        // checks the bell.
        hub.onOptionsItemSelected(bell())
        assertTrue(NotificationSubscriptions.isSubscribed(app, "1101_PC"))
        assertTrue(bell().isChecked)
    }

    @Test
    fun heroButtonsOpenTheMapTimetableAndEventInfo() {
        val (activity, hub) = hub()
        // The festival page's info hero hides its button container, while the home page shows it
        // for each button below.
        assertEquals(View.GONE, page(hub, PageType.FESTIVAL).view(R.id.event_home_hero_info).findViewById<View>(R.id.event_home_hero_button_container).visibility)
        listOf(R.id.event_home_hero_timetable to GalsaTixFragment::class, R.id.event_home_hero_info to RaceDetailFragment::class,
            R.id.event_home_hero_map to PoiFragment::class).forEach { (button, screen) ->
            val home = page(current(activity) as EventHomeFragment, PageType.HOME)
            assertEquals(View.VISIBLE, home.view(button).findViewById<View>(R.id.event_home_hero_button_container).visibility)
            home.view(button).performClick()
            idle()
            assertTrue(screen.isInstance(current(activity)))
            activity.supportFragmentManager.popBackStackImmediate()
            loaded(activity)
        }
    }

    @Test
    fun countdownRunsToTheNextSessionAndLiveTimingOpensOnceItStarted() {
        val (activity, hub) = hub()
        val home = page(hub, PageType.HOME)
        waitFor { home.schedule != null }
        idle()
        // The next session is the first race event from getRaceEvents(true) that has not finished.
        val next = home.schedule!!.getRaceEvents(true).first { !it.hasFinished }
        // Whether it has started decides which view shows: live timing if started, the countdown
        // timer otherwise.
        val started = next.fields!!.startsAt.before(Date())
        assertEquals(View.VISIBLE, home.view(R.id.event_home_countdown).visibility)
        assertEquals(started, home.view(R.id.event_home_hero_live_timings).visibility == View.VISIBLE)
        assertEquals(!started, home.view(R.id.event_countdown_timer).visibility == View.VISIBLE)
        if (!started) {
            // Whole days left, rounded down at 86_400_000 ms per day, so 2.5 days left shows "02".
            val days = (next.fields!!.startsAt.time - System.currentTimeMillis()) / 86_400_000
            val shown = (home.view(R.id.countdownDays).findViewById<TextSwitcher>(R.id.countdownValue).currentView as TextView).text
            assertEquals("%02d".format(days), shown.toString())
        }
        home.view(R.id.event_home_hero_live_timings).performClick()
        // Live timing opens a view intent for the URL in resources, whether or not the session has
        // started.
        assertEquals(app.getString(R.string.live_timings_url), started(activity).dataString)
    }

    @Test
    fun favouriteSchedulesAReminderTwentyMinutesAheadThatNotifyWorkPosts() {
        val (activity, hub) = hub()
        val home = page(hub, PageType.HOME)
        // Picks the first item starting more than 30 minutes (1_800_000 ms) from now, so a
        // reminder 20 minutes before it is still in the future.
        val index = home.scheduleItems!!.indexOfFirst { Date().time + 1_800_000 < start(it.item.startDate!!) }
        val item = home.scheduleItems!![index].item
        val row = { (home.view(R.id.event_home_entertainment_schedule_recycler) as RecyclerView).findViewHolderForAdapterPosition(index) }
        waitFor { row() != null }
        row()!!.itemView.performClick()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(item.id).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        lateinit var spec: WorkSpec
        // Reads the Room DAO on another thread, since Room by default rejects queries on the main
        // thread.
        thread { spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }.join()
        // Expected delay is start minus 20 minutes (1_200_000 ms) minus now. Both sides are in 10
        // s units with a delta of 1.0, so they may differ by up to 10 s. For example, a start 45
        // minutes away gives about 1_500_000 ms, or 150.0 units.
        assertEquals((start(item.startDate!!) - 1_200_000 - System.currentTimeMillis()) / 10_000.0, spec.initialDelay / 10_000.0, 1.0)
        // Waits until the row's list item is rebound as favourite.
        waitFor { ((row()?.bindingAdapter as? EventListAdapter)?.currentList?.get(index) as? EventListAdapter.ListItem.DataItem)?.item?.isFavourite == true }

        val workManager = WorkManagerImpl.getInstance(app)
        // Builds WorkerParameters by hand from WorkManager's internals with an inline executor.
        // doWork() therefore runs on this thread with the scheduled input instead of waiting out
        // the delay.
        NotifyWork(app, WorkerParameters(UUID.randomUUID(), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, { it.run() },
            workManager.workTaskExecutor, workManager.configuration.workerFactory, WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor))).doWork()
        val posted = shadowOf(notifications()).allNotifications.single()
        // The title starts with the item's title and " starts at ", and tapping it opens
        // MainActivity.
        assertTrue(posted.extras.getString(Notification.EXTRA_TITLE)!!.startsWith(item.title + " starts at "))
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

        // A second click unfavourites the item and cancels the unique work.
        row()!!.itemView.performClick()
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(item.id).get().single().state)
    }

    /**
     * Parses start dates in the pattern yyyy-MM-dd'T'HH:mmZ, with an RFC 822 offset.
     * Locale.ENGLISH keeps parsing independent of the default locale, which a test changes.
     */
    private fun start(date: String) = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH).parse(date)!!.time

    @Test
    fun driverOfTheDayCardShowsThePollVoteAndOpensTheVoting() {
        // A past grand prix whose poll closed without votes.
        val (activity, _) = hub("1100")
        val past = page(current(activity) as EventHomeFragment, PageType.HOME)
        waitFor { past.poll != null }
        idle()
        // A closed poll with no votes shows the awaiting-result text.
        assertEquals(app.getString(R.string.dotd_awaiting_result), (past.view(R.id.event_home_dotd_coming_soon) as TextView).text)

        activity.selectGrandPrix(GrandPrixModel.getGrandPrixModel(app, "1101"))
        val home = page(loaded(activity), PageType.HOME)
        waitFor { home.poll != null }
        idle()
        // An open poll with no stored vote shows the tap-to-see hint and hides sharing.
        assertEquals("OPEN", home.poll!!.state)
        assertEquals(View.VISIBLE, home.view(R.id.event_home_dotd_tap_to_see).visibility)
        assertEquals(View.GONE, home.view(R.id.dotd_share_group).visibility)

        val driver = home.poll!!.options.first()
        // Writes a vote into Prefs and rebinds the card at scrollPosition. The card then shows the
        // share group with that driver's name, and sharing starts a chooser.
        Prefs.setDotdVote(app, home.poll!!.id, driver.id)
        home.homeAdapter!!.notifyItemChanged(home.scrollPosition)
        idle()
        assertEquals(View.VISIBLE, home.view(R.id.dotd_share_group).visibility)
        assertTrue((home.view(R.id.dotd_driver_name) as TextView).text.contains(driver.firstName!!))
        home.view(R.id.dotd_share_button).performClick()
        assertEquals(Intent.ACTION_CHOOSER, started(activity).action)

        // Overwrites the stored vote and rebinds the card; tapping the message's parent must then
        // open DotdFragment.
        Prefs.setDotdVote(app, home.poll!!.id, "")
        home.homeAdapter!!.notifyItemChanged(home.scrollPosition)
        idle()
        (home.view(R.id.event_home_dotd_message).parent as View).performClick()
        idle()
        assertTrue(current(activity) is DotdFragment)
    }

    @Test
    fun dorrolinSectionOffersTheCheckInAndOpensItsArticles() {
        val (activity, hub) = hub()
        val home = page(hub, PageType.HOME)
        // The check-in button is hidden on the festival page and offered on home.
        assertEquals(View.GONE, page(hub, PageType.FESTIVAL).view(R.id.event_home_dorrolin_check_in_button).visibility)
        val button = home.view(R.id.event_home_dorrolin_check_in_button) as Button
        // Runs idle() inside the wait so the main looper drains on each try until the label is
        // set.
        waitFor { idle(); button.text == app.getString(R.string.dorrolin_check_in) }
        button.performClick()
        assertEquals(DorrolinOnboardingActivity::class.java.name, started(activity).component!!.className)

        val articles = home.view(R.id.event_home_articles) as RecyclerView
        waitFor { articles.findViewHolderForAdapterPosition(0) != null }
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The first article row opens ArticleFragment with that article's id in its arguments.
        assertEquals("art-pelmeren-dorrolin", (current(activity) as ArticleFragment).requireArguments().getString("id"))
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        // Back on the hub after popping, the main toolbar is visible again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainToolbar).visibility)

        // Harbour has no check-in: the button stays hidden.
        activity.selectGrandPrix(GrandPrixModel.getGrandPrixModel(app, "1100"))
        // Reloads for "1100" and waits for its home articles, so the button is read after the page
        // is filled.
        waitFor { idle(); page(loaded(activity), PageType.HOME).articlesAdapter!!.itemCount > 0 }
        assertEquals(View.GONE, page(loaded(activity), PageType.HOME).view(R.id.event_home_dorrolin_check_in_button).visibility)
    }

    @Test
    fun surveyAndQuickLinksOpenTheirPages() {
        val (activity, hub) = hub()
        val home = page(hub, PageType.HOME)
        (home.view(R.id.event_home_event_survey_holder).parent as View).performClick()
        assertEquals(app.getString(R.string.survey_url), started(activity).dataString)
        mapOf(R.id.event_home_buttons_rules to "https://example.org/pelmeren-rules", R.id.event_home_buttons_tickets to "https://example.org/pelmeren-tickets",
            R.id.event_home_buttons_store to "https://example.org/pelmeren-store",
            R.id.event_home_buttons_f1 to "market://details?id=" + app.getString(R.string.event_home_app_package_name),
            R.id.event_home_buttons_tv to "market://details?id=" + app.getString(R.string.event_home_tv_package_name)).forEach { (link, url) ->
            home.view(link).performClick()
            assertEquals(url, started(activity).dataString)
        }
    }

    @Test
    fun firstVisitAsksForTheCircuitLanguageAndFetchesTheLocalInfoAhead() {
        // With the default locale set to French, the first visit shows a language dialog. It
        // offers "English" as the default and "Español" as the selected choice.
        Locale.setDefault(Locale.FRENCH)
        hub()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val choice = dialog.findViewById<Button>(R.id.language_dialog_selected_button)
        assertEquals("English", dialog.findViewById<Button>(R.id.language_dialog_default_button).text)
        assertEquals("Español", choice.text)
        choice.performClick()
        // Choosing stores "es" as the circuit locale under "pelmeren" and closes the dialog.
        assertEquals("es", Prefs.getCircuitLocale(app, "pelmeren"))
        assertFalse(dialog.isShowing)

        // The travel and concert articles must reach Realm without being opened, and queryFirst by
        // id finds both.
        waitFor { listOf("art-pelmeren-travel", "art-pelmeren-concert").all { id -> Article().queryFirst { equalTo("id", id) } != null } }
    }
}
