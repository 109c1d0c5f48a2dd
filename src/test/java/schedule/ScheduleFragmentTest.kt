/*
 * Robolectric test that navigates the main screen to the schedule and checks three things: it
 * offers a single tab named for today's weekday in Madrid time, its one day page lists the fan
 * zone concert first at 20:00, and tapping that row opens an article titled with the concert under
 * the entertainment schedule header.
 */
package schedule

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentNavigator.NavigationTarget
import app.navigation.mainScreen
import app.navigation.screen
import arguments.ArticleFragment
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R
import com.pelmeren.event.data.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {

    @Test
    fun theScheduleHasATabPerEntertainmentDayListingItsEventsAndATapOpensOne() {
        val main = mainScreen()
        main.navigator.navigateTo(NavigationTarget.SCHEDULE)
        val schedule = main.screen as ScheduleFragment
        val tabs = schedule.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Waits until at least one tab exists before the titles are read; with zero tabs the
        // comparison below would fail on an empty list.
        waitFor { tabs.tabCount > 0 }
        // The grand prix's one entertainment event, the concert, is tonight (race time).
        val today = SimpleDateFormat("EEEE").apply { timeZone = TimeZone.getTimeZone("Europe/Madrid") }.format(Date())
        // EEEE gives the full weekday name in the default locale, so on a Saturday the expected
        // tab list is just Saturday.
        assertEquals(listOf(today), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // single() throws unless exactly one day fragment is attached, matching the one tab.
        val day = schedule.childFragmentManager.fragments.single() as ScheduleDayFragment
        val list = day.requireView().findViewById<RecyclerView>(R.id.scheduleList)
        // Measuring and laying out at 1080 by 2000 makes the RecyclerView bind its rows, so
        // getChildAt(0) returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val row = list.getChildAt(0)
        assertEquals("Fan zone concert", row.findViewById<TextView>(R.id.eventTitle).text.toString())
        assertEquals("20:00", row.findViewById<TextView>(R.id.eventStartTime).text.toString())

        row.performClick()
        val page = (main.screen as ArticleFragment).requireView()
        assertEquals("Fan zone concert", page.findViewById<TextView>(R.id.card_article_collapsed_header).text.toString())
        assertEquals(main.getString(R.string.event_home_entertainment_schedule), page.findViewById<TextView>(R.id.card_article_header).text.toString())
    }
}
