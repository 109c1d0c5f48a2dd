/*
 * Shows a Grand Prix's sessions as swipeable day tabs. After onCreate injects the arguments,
 * onViewCreated tints the tab strip, loads and sorts the race's events, then builds an adapter
 * that groups them into one child page per day in the race's time zone. The adapter's titles list
 * drives tab labels, analytics page names and the jump to today's tab.
 */
package schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.realm.queryFirst
import app.resources.ViewIds
import app.support.AppUtils
import com.pelmeren.event.R
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.GrandPrixModel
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
class RaceScheduleFragment : BaseFragment() {

    var pagerAdapter: ScheduleDayPagerAdapter? = null

    /**
     * Injected in onCreate; defaults to the device's zone and is passed to every day page.
     */
    @Arg
    var timeZoneId: String = TimeZone.getDefault().id

    @Arg
    var fomId: String = ""

    @Arg
    var category: EventHomeFragment2.PageType = EventHomeFragment2.PageType.HOME

    /**
     * Set by loadRaceEvents; stays null when no model matches fomId.
     */
    var grandPrix: GrandPrixModel? = null

    /**
     * Kept sorted by start time so day tabs come out in chronological order.
     */
    var events: List<Event> = emptyList()

    /**
     * The drawer indicator is on only while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(false)
        (activity as? MainActivity)?.setToolbarTitleRes(R.string.entertainment_title, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these three categories tint the tab strip; any other keeps the layout's background.
        when (category) {
            EventHomeFragment2.PageType.PADDOCK ->
                requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                    ?.setBackgroundResource(R.color.paddock_gold)
            EventHomeFragment2.PageType.FESTIVAL ->
                requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                    ?.setBackgroundResource(R.color.carbon_black)
            EventHomeFragment2.PageType.HOME ->
                requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                    ?.setBackgroundResource(R.color.digital_red)
            else -> {
            }
        }


        // Must run before the adapter is built, because its init reads events and grandPrix only
        // once.
        loadRaceEvents()

        requireView().findViewById<ViewPager>(ViewIds.viewPager)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // The page name uses the tab's weekday title, e.g. "Race Times - Saturday"; the race
            // name is the English entry or empty.
            override fun onPageSelected(position: Int) {
                AppUtils.trackEvent(
                    context,
                    "page_view",
                    mapOf(
                        "pageName" to "Race Times - ${pagerAdapter?.titles?.get(position)?.second}",
                        "pageType" to "raceTimes",
                        "raceName" to grandPrix?.name?.get("en").orEmpty()
                    )
                )
            }

        })
        // This link can come before the adapter is set because TabLayout follows adapter changes
        // on the pager.
        requireView().findViewById<TabLayout>(ViewIds.tabLayout)?.setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.viewPager))

        pagerAdapter = ScheduleDayPagerAdapter()
        requireView().findViewById<ViewPager>(ViewIds.viewPager)?.adapter = pagerAdapter
        // ViewPager does not call onPageSelected for the initial page, so the first tab is tracked
        // here; this is skipped when there are no days.
        if (!pagerAdapter?.titles.isNullOrEmpty()) {
            AppUtils.trackEvent(
                context,
                "page_view",
                mapOf(
                    "pageName" to "Race Times - ${pagerAdapter?.titles?.get(0)?.second}",
                    "pageType" to "raceTimes",
                    "raceName" to grandPrix?.name?.get("en").orEmpty()
                )
            )
        }
        pagerAdapter?.scrollToToday()
    }

    /**
     * Finds the Grand Prix by fomId and reads the first stored schedule for its circuit locale and
     * fomId. It then keeps only events whose fomRaceId equals the model's fomId, so with no model,
     * only events lacking a fomRaceId remain.
     */
    fun loadRaceEvents() {
        grandPrix = GrandPrixModel.getGrandPrixModel(requireContext())
            .find { it.raceInfo.fomId == fomId }

        val schedule = Schedule().queryFirst {
            equalTo("locale", Prefs.getCircuitLocale(requireContext(), grandPrix?.assetSuffix ?: ""))
                .equalTo("fomId", fomId)
        }
        events = ((schedule?.getRaceEvents() ?: emptyList()).filter {
            it.fields?.fomRaceId == grandPrix?.raceInfo?.fomId
        }).sortedWith(EventStartComparator())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_race_schedule, container, false)
    }

    inner class ScheduleDayPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        private var fragments: MutableList<Fragment> = mutableListOf()
        val titles: MutableList<Pair<Int, String>> = mutableListOf()

        /**
         * Example: sessions at Fri 10:00, Fri 14:00 and Sat 09:00 race time give the titles (Fri
         * day, Friday) and (Sat day, Saturday) and two pages.
         */
        init {
            fragments.clear()
            events.forEach { event ->
                val calendar = Calendar.getInstance()
                calendar.time = event.fields?.startsAt
                // Setting the zone after the time makes DAY_OF_YEAR read in the race's zone.
                calendar.timeZone = TimeZone.getTimeZone(grandPrix?.raceInfo?.timezone)
                val day = calendar.get(Calendar.DAY_OF_YEAR)
                val dateFormat = SimpleDateFormat("EEEE")
                dateFormat.timeZone = TimeZone.getTimeZone(grandPrix?.raceInfo?.timezone)
                // A day already seen adds nothing, which keeps fragments and titles index-aligned.
                if (titles.none { it.first == day }) {
                    val fragment =
                        RaceScheduleDayFragmentBuilder(dateFormat.format(event.fields?.startsAt), day, fomId, timeZoneId).build()
                    fragments.add(fragment)
                    titles.add(Pair(day, dateFormat.format(event.fields?.startsAt)))
                }
            }
        }

        fun scrollToToday(){
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Today is taken in the device's zone and matched by day-of-year alone; with no match
            // the pager stays on its current page.
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            val dayIndex = titles.indexOfFirst { it.first == day }
            if (dayIndex > -1) {
                view?.findViewById<ViewPager>(ViewIds.viewPager)?.setCurrentItem(dayIndex)
            }

        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position].second
        }

        override fun getItem(position: Int): Fragment {
            // Returns the prebuilt instance, since the set of pages is fixed when the adapter is
            // constructed.
            return fragments[position]
        }
    }

}
