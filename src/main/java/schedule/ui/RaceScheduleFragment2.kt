/*
 * Shows the events of one day of one grand prix as a list, and flags the event running now and the
 * first one not yet over. onCreate fills the @Arg fields. onViewCreated finds the grand prix by
 * fomId and attaches the adapter. refreshSchedule runs on each resume and on swipe-to-refresh; it
 * queries the schedule, keeps the events whose start falls on dayOfYear and stores them in events.
 * The inner adapter copies events into its own list ordered by end time, and clicking a row opens
 * live timings or the event's article.
 */
package schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.realm.queryFirst
import app.resources.ViewIds
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.Schedule
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

@FragmentWithArgs class RaceScheduleFragment2 : BaseFragment() {
    var adapter: ScheduleAdapter? = null
        private set
    /**
     * Events for this day, sorted by start time; refreshSchedule replaces the whole list, and the
     * adapter's updateItems reads it.
     */
    var events: List<Event> = emptyList()
        private set
    var grandPrix: GrandPrixModel? = null
        private set
    /**
     * Zone used to print start and end times; it is the device zone unless an argument sets it.
     */
    @Arg var timeZone: String = TimeZone.getDefault().id
    @Arg var fomId: String = ""
    /**
     * Day of year, in the grand prix's time zone, whose events are shown; with the default of -1
     * no event matches, since DAY_OF_YEAR starts at 1.
     */
    @Arg var dayOfYear = -1
    @Arg var label = ""

    private var refreshSubscription: Disposable? = null

    override fun onResume() {
        super.onResume()
        refreshSchedule()

        // Kept so onPause can dispose it. Each tick rebuilds items and rebinds every row, so the live
        // and next flags follow the clock without a new schedule query.
        refreshSubscription = io.reactivex.Observable.interval(0, 30, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.updateItems()
                    adapter?.notifyDataSetChanged()
                })
    }

    override fun onPause() {
        super.onPause()
        // Stops the rebinding ticks while the fragment is not visible; the next onResume
        // subscribes anew.
        refreshSubscription?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle; fomId, dayOfYear and timeZone must not
        // be read before this.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_race_schedule_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before onResume calls refreshSchedule, so the first query can use this grand prix's
        // asset suffix.
        grandPrix = GrandPrixModel.getGrandPrixModel(requireContext()).find { it.raceInfo.fomId == fomId }
        view.findViewById<SwipeRefreshLayout>(ViewIds.scheduleRefresh)?.setOnRefreshListener {
            refreshSchedule()
        }
        adapter = ScheduleAdapter()
        // Starts from whatever events holds; on first display that list stays empty until the
        // onResume refresh fills it.
        adapter?.updateItems()
        view.findViewById<RecyclerView>(ViewIds.scheduleList)?.layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(ViewIds.scheduleList)?.adapter = adapter
    }

    fun refreshSchedule() {
        // Stops the swipe spinner at once, because the query below returns its result directly on
        // this thread.
        view?.findViewById<SwipeRefreshLayout>(ViewIds.scheduleRefresh)?.isRefreshing = false
        // The lambda narrows the query to this fomId and to the circuit locale that Prefs gives
        // for the grand prix's asset suffix.
        val schedule = Schedule().queryFirst {
            val suffix: String = grandPrix?.assetSuffix ?: ""
            equalTo("locale", Prefs.getCircuitLocale(requireContext(), suffix)).equalTo("fomId", fomId)
        }

        // Looked up again after the query, so the suffix above came from the earlier lookup while
        // the filter below uses this one.
        grandPrix = GrandPrixModel.getGrandPrixModel(requireContext()).find { it.raceInfo.fomId == fomId }
        events = schedule?.getRaceEvents()?.filter {
            // The day is taken in the grand prix's zone: an event starting at 23:30 UTC on day 100
            // is at 01:30 on day 101 in a UTC+2 zone, so it is kept only when dayOfYear is 101.
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone(grandPrix?.raceInfo?.timezone)
            calendar.time = it.fields?.startsAt
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            it.fields?.fomRaceId == grandPrix?.raceInfo?.fomId && dayOfYear == day
        }?.sortedWith(StartTimeComparator()) ?: emptyList()
        // The whole list is replaced, so every row is redrawn.
        adapter?.updateItems()
        adapter?.notifyDataSetChanged()
    }

    inner class ScheduleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(event: Event?, position: Int, isNext: Boolean, liveNow: Boolean) {
            // Margins, height and background are set on every bind, in both branches, because a
            // recycled view keeps the values from its previous position.
            val params = view.layoutParams as? RecyclerView.LayoutParams
            // Only the first row gets the large top gap.
            params?.topMargin = when(position) {
                0 -> resources.getDimensionPixelSize(R.dimen.large)
                else -> 0
            }
            view.findViewById<TextView>(ViewIds.eventTitle)?.text = event?.fields?.title
            val time = SimpleDateFormat("HH:mm")
            // Times print in the fragment's timeZone argument, which can differ from the grand
            // prix zone that chose the day.
            time.timeZone = TimeZone.getTimeZone(this@RaceScheduleFragment2.timeZone)
            view.findViewById<TextView>(ViewIds.eventStartTime).text = time.format(event?.fields?.startsAt)
            view.findViewById<TextView>(ViewIds.eventEndTime).text = time.format(event?.fields?.endsAt)
            // A null event counts as non-F1, so both logos are hidden.
            val isF1Event = event != null && event.isF1Event()
            val logoVisibility = if (isF1Event) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(ViewIds.f1Logo)?.visibility = logoVisibility
            view.findViewById<ImageView>(ViewIds.f1Icon)?.visibility = logoVisibility
            view.findViewById<LinearLayout>(ViewIds.liveIndicator)?.visibility = when(liveNow) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // Live events also arrive here with isNext true, so live rows and the next row both
            // get the taller highlighted background with no bottom shadow margin.
            when (isNext) {
                true -> {
                    view.setBackgroundResource(R.drawable.schedule_item_background_live)
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    params.bottomMargin = 0
                    params.height = resources.getDimensionPixelSize(R.dimen.race_schedule_live_height)
                }
                false -> {
                    view.setBackgroundResource(R.drawable.schedule_item_background)
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    params.bottomMargin = resources.getDimensionPixelSize(R.dimen.shadow)
                    params.height = resources.getDimensionPixelSize(R.dimen.race_schedule_height)
                }
            }
            // A new listener is built on each bind, so it always matches the event now shown in
            // this recycled view.
            view.setOnClickListener(clickHandler(event, this@RaceScheduleFragment2))
        }

        /**
         * Returns a lambda that setOnClickListener uses as the listener; F1 events open the live
         * timings page.
         */
        private fun clickHandler(event: Event?, fragment: RaceScheduleFragment2) = { _: View? ->
            when (event?.isF1Event()) {
                true -> fragment.openUrl(fragment.getString(R.string.live_timings_url))
                else -> {
                    val articleId = event?.fields?.relatedArticle?.sys?.id
                    when (articleId) {
                        // With no related article, the click does nothing.
                        null -> {}
                        else -> fragment.openArticle(articleId = articleId,
                                startCheckInDate = event?.fields?.startsAt,
                                endCheckInDate = event?.fields?.endsAt,
                                timeZone = fragment.timeZone,
                                showCheckIn = fragment.grandPrix?.raceInfo?.showCheckIn ?: false)
                    }
                }
            }
        }
    }

    inner class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Events in end-time order; only updateItems replaces this list.
         */
        var items: List<Event> = listOf()

        fun updateItems() {
            // Reads the fragment's current events, so events must be set first and
            // notifyDataSetChanged called after.
            items = events.sortedWith(EndTimeComparator())
        }

        /**
         * There is one view type, so every row uses ScheduleViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ScheduleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_race_schedule_item, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ScheduleViewHolder -> {
                    // now is read on each bind, so the flags reflect the moment each row is bound.
                    val now = Date()
                    val event = items[position]
                    val end = event.fields?.endsAt
                    // Elvis binds tighter than &&, so a missing start or end makes the event not
                    // live; both bounds are strict.
                    val liveNow = event.fields?.startsAt?.before(now) ?: false && end?.after(now) ?: false
                    when (liveNow) {
                        true -> holder.bind(event, position, true, liveNow)
                        else -> {
                            // Items are in end-time order, so the next row is the first one whose
                            // end is still ahead: with ends at 10:00, 11:00 and 12:00 at 10:30,
                            // and the 11:00 event not yet started, only position 1 is next.
                            val isNext = items.indexOfFirst { it.fields?.endsAt?.after(now) ?: false } == position
                            holder.bind(event, position, isNext, false)
                        }
                    }
                }
            }
        }

        override fun getItemCount() = items.size
    }
}
