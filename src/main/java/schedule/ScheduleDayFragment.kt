/*
 * Shows the entertainment events of one day of a grand prix, read from the cached schedule, in a
 * list with start and end times in the given zone. FragmentArgs fills the four @Arg fields in
 * onCreate. onViewCreated then queries the schedule, keeps the events whose start falls on
 * dayOfYear, sorts them and hands them to DayAdapter. Each row opens the event's page when tapped.
 */
package schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.realm.queryFirst
import app.support.AppUtils
import base.BaseFragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.pelmeren.event.R
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.Schedule
import schedule.ui.StartTimeComparator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * One tab of the entertainment schedule: the day's entertainment events from the schedule that
 * ScheduleFragment loaded and cached. A tap opens the event's page.
 */
@FragmentWithArgs
class ScheduleDayFragment : BaseFragment() {

    /**
     * The defaults stand only until injection; -1 matches no calendar day, so a fragment without
     * injected arguments shows an empty list.
     */
    @Arg
    var dayOfYear = -1

    @Arg
    var label = ""

    @Arg
    var raceId = ""

    @Arg
    var timeZoneId: String = TimeZone.getDefault().id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads the fields.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_schedule_day, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The schedule in the circuit's locale, as ScheduleFragment loaded it; the day is taken in
        // timeZoneId, as ScheduleFragment made the tabs.
        val locale = Prefs.getCircuitLocale(requireContext(), GrandPrixModel.getGrandPrixModel(requireContext(), raceId).assetSuffix)
        // A missing schedule, like a null event list, ends in an empty list through the elvis at
        // the end of the chain.
        val events = Schedule().queryFirst { equalTo("locale", locale).equalTo("fomId", raceId) }
            ?.getEntertainmentEvents()
            ?.filter {
                // Day of year is taken in timeZoneId: a start at 23:30 UTC on day 100 counts as
                // day 101 in a zone two hours ahead.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
                calendar.time = it.fields?.startsAt
                calendar.get(Calendar.DAY_OF_YEAR) == dayOfYear
            }
            ?.sortedWith(StartTimeComparator()) ?: emptyList()
        view.findViewById<RecyclerView>(R.id.scheduleList).apply {
            layoutManager = LinearLayoutManager(context)
            // The list is set once per view; later cache changes are not shown until the view is
            // made again.
            adapter = DayAdapter(events)
        }
    }

    /**
     * Passes timeZoneId on so the article shows the same times as the list.
     */
    private fun openEvent(event: Event) {
        navigator.navigateToArticle(
            startDate = event.fields?.startsAt,
            endDate = event.fields?.endsAt,
            timeZoneId = timeZoneId,
            event = event,
            pageType = "entertainment"
        )
    }

    private inner class DayAdapter(private val events: List<Event>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(AppUtils.inflateView(parent, R.layout.layout_race_schedule_item)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = events[position]
            // Times are formatted in timeZoneId, not the device zone: a 14:00 UTC start reads
            // 16:00 for a zone two hours ahead.
            val time = SimpleDateFormat("HH:mm")
            time.timeZone = TimeZone.getTimeZone(timeZoneId)
            holder.itemView.findViewById<TextView>(R.id.eventTitle).text = event.fields?.title
            holder.itemView.findViewById<TextView>(R.id.eventStartTime).text = time.format(event.fields?.startsAt)
            holder.itemView.findViewById<TextView>(R.id.eventEndTime).text = time.format(event.fields?.endsAt)
            holder.itemView.setOnClickListener { openEvent(event) }
        }
    }
}
