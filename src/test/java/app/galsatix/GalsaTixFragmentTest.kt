/*
 * Robolectric tests of the timetable list: its date and type tab filters, and favouriting a
 * session, which enqueues a reminder in WorkManager and cancels it on a second tap. A further test
 * checks that a reused row keeps only its latest binding's click. The helpers lay rows out to read
 * titles and pick tabs by label.
 */
package app.galsatix

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.extensions.toDate
import app.navigation.mainScreen
import app.navigation.screen
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R
import com.pelmeren.event.data.signIn
import com.pelmeren.event.data.waitFor
import model.EventItem
import model.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GalsaTixFragmentTest {

    /**
     * A tall layout lets the list bind as many rows as fit, so titles covers the whole list while
     * it is short.
     */
    private fun RecyclerView.titles(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 6000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * first throws when no tab has that label, failing the test.
     */
    private fun TabLayout.pick(label: String) =
        (0 until tabCount).map { getTabAt(it)!! }.first { it.text == label }.select()

    @Test
    fun theTimetableListsTheSessionsByDayFiltersThemAndFavouritingSchedulesAReminder() {
        val main = mainScreen()
        val timetable = main.findViewById<View>(R.id.event_home_hero_timetable)
        waitFor { timetable.isShown }
        timetable.performClick()
        val view = (main.screen as GalsaTixFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.eventList)
        // The list fills asynchronously, so the test waits for rows before checking them.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // The grand prix started yesterday: today is picked, then all days, then one type.
        assertEquals(listOf("Practice 2", "Qualifying", "Fan zone concert"), list.titles())
        view.findViewById<TabLayout>(R.id.dateFilters).pick(main.getString(R.string.plan_your_day_all_days))
        // Six sessions over all days; the entertainment tab narrows them to one.
        waitFor { list.adapter!!.itemCount == 6 }
        view.findViewById<TabLayout>(R.id.typeFilters).pick(main.getString(R.string.plan_your_day_entertainment))
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fan zone concert"), list.titles())
        view.findViewById<TabLayout>(R.id.typeFilters).pick(main.getString(R.string.plan_your_day_all))
        waitFor { list.adapter!!.itemCount == 6 }

        signIn()
        // Rows are laid out again so the Race row has a view to click.
        list.titles()
        val race = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == "Race" }
        race.performClick()
        val workManager = WorkManager.getInstance(main)
        waitFor { workManager.getWorkInfosForUniqueWork("1101-race").get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork("1101-race").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The WorkSpec is read on another thread, as Room by default refuses queries on the main
        // thread.
        val delay = Executors.newSingleThreadExecutor().submit<Long> {
            WorkManagerImpl.getInstance(main).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.initialDelay
        }.get()
        // Expected due time: the Race start minus 20 minutes, so a 15:00 start is due at 14:40.
        val reminder = (list.adapter as EventListAdapter).currentList.map { (it as EventListAdapter.ListItem.DataItem).item }
            .first { it.id == "1101-race" }.startDate!!.toDate("yyyy-MM-dd'T'HH:mmZ").time - TimeUnit.MINUTES.toMillis(20)
        // The reminder is due 20 minutes before the start (the delay was taken a moment ago).
        assertTrue(delay - (reminder - System.currentTimeMillis()) in 0..60_000)

        // Waits for the list to show the item as favourite, so the next click takes it off rather
        // than adding it again.
        waitFor { (list.adapter as EventListAdapter).currentList.any { (it as EventListAdapter.ListItem.DataItem).item.isFavourite } }
        list.titles()
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == "Race" }.performClick()
        // Unfavouriting leaves the unique work in place as cancelled rather than removing it.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("1101-race").get().single().state)
    }

    @Test
    fun aRowReboundToAnEventWithoutStartTakesNoClick() {
        val holder = EventListAdapter.ViewHolder.create(FrameLayout(RuntimeEnvironment.getApplication()))
        val clicked = mutableListOf<String>()
        // The first binding has a start date, the second on the same holder has none; the click
        // after the second must reach neither listener.
        holder.bind(EventItem("1101-race", "Race", null, null, EventType.F1_RACE, "2025-03-02T15:00+0100", null, false)) { payload, _ -> clicked += payload.id }
        holder.bind(EventItem("1101-parade", "Parade", null, null, EventType.ENTERTAINMENT, null, null, false)) { payload, _ -> clicked += payload.id }
        holder.itemView.performClick()
        assertEquals(emptyList<String>(), clicked)
    }
}
