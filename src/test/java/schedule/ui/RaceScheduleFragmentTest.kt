/*
 * Robolectric test of the race schedule. It waits until the event page has cached the Schedule
 * with fomId 1101, moves today's Practice 2 within it, and shows RaceScheduleFragment in the main
 * container. It then checks that there are three day tabs opening on the middle one, that a live
 * indicator shows only on a session spanning now, that a refresh rereads the cache, and that
 * tapping Qualifying opens the live timings URL.
 */
package schedule.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.navigation.mainScreen
import app.realm.insertOrUpdate
import app.realm.queryFirst
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R
import com.pelmeren.event.data.Schedule
import com.pelmeren.event.data.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RaceScheduleFragmentTest {
    private val zone = "Europe/Madrid" // the current grand prix's time zone
    /**
     * Read when the test class is created, before any test changes the default, so restoreZone can
     * put it back.
     */
    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    /** Moves today's Practice 2 in the cached schedule to [from]..[to] (hh:mm, race time). */
    private fun practice2(from: String, to: String) {
        val schedule = Schedule().queryFirst { equalTo("fomId", "1101") }!!
        // Joins today's date in the race zone with the given time in pattern yyyy-MM-dd'T'HH:mmZ,
        // so 20:00 becomes today's date, T20:00 and an offset such as +0100.
        fun today(time: String) = ZonedDateTime.of(LocalDate.now(ZoneId.of(zone)), LocalTime.parse(time), ZoneId.of(zone))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ"))
        schedule.items.first { it.fields?.title == "Practice 2" }.fields!!.apply {
            startTime = today(from)
            endTime = today(to)
        }
        // Saved back so that the next read of the cache sees the new times.
        schedule.insertOrUpdate()
    }

    private fun RecyclerView.row(title: String): View {
        // A 4000 px tall layout lets the list bind all its rows; first throws when no row has the
        // title.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.eventTitle).text == title }
    }

    @Test
    fun raceTimesHaveATabPerDayOpenOnTodayAndMarkTheLiveSession() {
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val main = mainScreen()
        waitFor { Schedule().queryFirst { equalTo("fomId", "1101") } != null } // cached by the event page
        // 00:00 to 23:59 today, in race time, spans the current moment, so Practice 2 should show
        // as live.
        practice2("00:00", "23:59")
        val races = RaceScheduleFragment().apply { fomId = "1101"; timeZoneId = zone }
        main.supportFragmentManager.beginTransaction().replace(R.id.main_fragment, races).commitNow()

        val tabs = races.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        val pager = races.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        pager.measure(0, 0); pager.layout(0, 0, 1080, 4000)
        // The pager can hold several day fragments; the one whose label equals the middle tab's
        // text is today's.
        val today = races.childFragmentManager.fragments.map { it as RaceScheduleFragment2 }.first { it.label == tabs.getTabAt(1)!!.text }
        waitFor { today.view != null }
        val list = today.requireView().findViewById<RecyclerView>(R.id.scheduleList)
        assertEquals(View.VISIBLE, list.row("Practice 2").findViewById<View>(R.id.liveIndicator).visibility)
        assertEquals(View.GONE, list.row("Qualifying").findViewById<View>(R.id.liveIndicator).visibility)

        // Pulled to refresh: the list is read again from the cache.
        practice2("00:00", "00:01")
        // Reads the private mListener by reflection and calls onRefresh itself, since
        // setRefreshing(true) only shows the spinner without notifying the listener.
        val refresh = today.requireView().findViewById<SwipeRefreshLayout>(R.id.scheduleRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(View.GONE, list.row("Practice 2").findViewById<View>(R.id.liveIndicator).visibility)

        list.row("Qualifying").performClick()
        // Robolectric records activity starts instead of performing them; nextStartedActivity
        // takes one off that record, and it is null if the tap started nothing.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(main.getString(R.string.live_timings_url), started.dataString)
    }
}
