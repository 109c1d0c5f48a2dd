/*
 * Shows one race's entertainment schedule as a tabbed pager with one page per day. onCreate
 * injects the arguments. onViewCreated builds the DayPagerAdapter, links the tab strip to the
 * pager, and restores the saved tab into pendingPage. Each onResume reloads the schedule. Its
 * callback rebuilds the day pages, moves to today, and then moves to pendingPage if that is above
 * zero. Page selections are tracked as page_view events and remembered in pendingPage, and load
 * errors are dropped.
 */
package schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.resources.ViewIds
import app.support.AppUtils

import com.pelmeren.event.R
import com.pelmeren.event.data.EventRepo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Languages
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.Schedule
import com.pelmeren.event.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import event.home.EventHomeFragment2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import base.BaseFragment

@FragmentWithArgs
class ScheduleFragment : BaseFragment() {

    /**
     * Bundle key for the pager's current item, written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private val currentTabKey = "CurrentTab"

    /**
     * Zone used to split events into days and to format day titles.
     */
    @Arg
    var timeZoneId: String = TimeZone.getDefault().id

    /**
     * Passed to the schedule request and to every day page.
     */
    @Arg
    var raceId = "none"

    @Arg
    var locale = Languages.default.asLocaleString()

    /**
     * Picks the tab strip background color in onViewCreated.
     */
    @Arg
    var section: EventHomeFragment2.PageType = EventHomeFragment2.PageType.HOME

    /**
     * Set in onViewCreated; every use goes through a safe call, so a load finishing while it is
     * null changes nothing.
     */
    private var pagerAdapter : DayPagerAdapter? = null
    /**
     * Tab to show after the next load, set from saved state and by each page selection; zero
     * leaves the pager on the tab chosen by selectToday.
     */
    private var pendingPage = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    override fun onPause() {
        // Turns the drawer indicator back on, since onResume turns it off.
        super.onPause()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? MainActivity
        activity?.setDrawerIndicatorEnabled(false)
        activity?.setToolbarTitleRes(R.string.schedule_title, false)
        // Runs on every resume, so the days are rebuilt each time the fragment comes back.
        loadSchedule()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no view or no pager, zero is saved.
        val pager = view?.findViewById<ViewPager>(ViewIds.viewPager)
        outState.putInt(currentTabKey, pager?.getCurrentItem() ?: 0)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabLayout = view.findViewById<TabLayout>(ViewIds.tabLayout)
        if (tabLayout != null) {
            // As an expression over the enum, this must cover every PageType, so a new value needs
            // a color here.
            val bg = when (section) {
                EventHomeFragment2.PageType.HOME -> R.color.digital_red
                EventHomeFragment2.PageType.PADDOCK -> R.color.paddock_gold
                EventHomeFragment2.PageType.FESTIVAL -> R.color.carbon_black
            }
            tabLayout.setBackgroundResource(bg)
        }

        pagerAdapter = DayPagerAdapter()
        val pager = view.findViewById<ViewPager>(ViewIds.viewPager)
        tabLayout?.setupWithViewPager(pager)
        pager?.setAdapter(pagerAdapter)
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Logs the selected tab's title with the English name of the selected race (empty if
            // it has none). It then stores the position so the next reload returns to it.
            override fun onPageSelected(position: Int) {
                val eventData = mapOf(
                    "pageName" to "Entertainment - " + pagerAdapter?.getPageTitle(position),
                    "pageType" to "entertainment",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(
                        requireContext(),
                        Prefs.getSelectedGP(requireContext())
                    ).name["en"] ?: "")
                )
                AppUtils.trackEvent(requireContext(), "page_view", eventData)
                pendingPage = position
            }

        })

        if (savedInstanceState != null) {
            // Applied only after a later load produces at least one day.
            pendingPage = savedInstanceState.getInt(currentTabKey, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment arguments before any view or load uses them.
        FragmentArgs.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The callback runs populateDays, then selectToday, then the pendingPage jump. For example,
     * with three days and pendingPage 2, the pager goes first to today's tab, then to index 2. On
     * failure, IgnoreErrorCallback leaves the old pages in place.
     */
    fun loadSchedule() : Unit {
        EventRepo.getSchedule(requireContext(), raceId, locale, { schedule: Schedule ->
            pagerAdapter?.populateDays(schedule)
            pagerAdapter?.selectToday()
            if (pendingPage > 0 && (pagerAdapter?.days?.size ?: 0) > 0) {
                val pager = view?.findViewById<ViewPager>(ViewIds.viewPager)
                pager?.setCurrentItem(pendingPage, true)
            }

        }, IgnoreErrorCallback)
    }

    inner class DayPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        /**
         * Kept parallel with dayOfYears and dayTitles: one index is one day, and only populateDays
         * fills them.
         */
        val days: MutableList<ScheduleDayFragment> = ArrayList<ScheduleDayFragment>()
        private val dayOfYears: MutableList<Int> = ArrayList<Int>()
        private val dayTitles: MutableList<String> = ArrayList<String>()
        override fun getCount(): Int {
            return days.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // With no titles yet, every position gets an empty title.
            return if (dayTitles.isNotEmpty()) dayTitles[position] else ""
        }

        override fun getItem(position: Int): Fragment {
            return days[position]
        }

        fun selectToday() {
            // Uses the device zone rather than timeZoneId, and matches only day of year, so the
            // year is ignored.
            val cal = Calendar.getInstance()
            cal.time = Date()
            val today = cal[Calendar.DAY_OF_YEAR]
            val index = dayOfYears.indexOfFirst { dayOfYear -> dayOfYear == today }
            if (index > -1) {
                val pager = view?.findViewById<ViewPager>(ViewIds.viewPager)
                pager?.currentItem  = index
            }
            // Today is the first tab or has no tab: the first page's view is tracked here
            if (index <= 0) {
                val eventData = mapOf(
                    "pageName" to "Entertainment - " + pagerAdapter?.getPageTitle(0),
                    "pageType" to "entertainment",
                    "raceName" to (GrandPrixModel.getGrandPrixModel(
                        requireContext(),
                        Prefs.getSelectedGP(requireContext())
                    ).name["en"] ?: "")
                )
                AppUtils.trackEvent(requireContext(), "page_view", eventData)
            }
        }

        fun populateDays(schedule: Schedule) {
            // Clearing first makes each load replace the days instead of adding to them.
            days.clear()
            dayOfYears.clear()
            dayTitles.clear()
            for (event in schedule.getEntertainmentEvents()) {
                val cal = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
                cal.time = event.fields?.startsAt
                // Day and hour are taken in timeZoneId, so one event can fall on different days in
                // different zones.
                val dayOfYear = cal[Calendar.DAY_OF_YEAR]
                val hourOfDay = cal[Calendar.HOUR_OF_DAY]
                // One tab per day, opened by its first event starting at 05:00 or later
                if (!dayOfYears.contains(dayOfYear) && hourOfDay >= 5) {
                    dayOfYears.add(dayOfYear)
                    // "EEEE" gives the full weekday name in the default locale.
                    val localDateFormat = SimpleDateFormat("EEEE")
                    localDateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
                    dayTitles.add(localDateFormat.format(event.fields?.startsAt))
                    val fragment = EntertainmentScheduleDayBuilder(
                        dayOfYear,
                        "Entertainment - " + localDateFormat.format(event.fields?.startsAt),
                        raceId,
                        timeZoneId
                    ).build()
                    days.add(fragment)
                }
            }
            // Lets the pager and tab strip pick up the new count and titles.
            notifyDataSetChanged()
        }
    }
}
