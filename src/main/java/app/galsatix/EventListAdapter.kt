/*
 * Shows event rows in a RecyclerView and computes list diffs on a single background thread.
 * EventItemMapper wraps each EventItem in a DataItem that carries a callback. onBindViewHolder
 * passes the item and callback to ViewHolder.bind, which fills in the time range, title, series
 * colour bar, image, favourite icon and an expandable details body. Tapping a row that has a start
 * date calls the callback with a NotificationPayload and the inverted favourite flag. View type 0
 * is the only one supported.
 */
package app.galsatix

import android.content.Context
import android.view.LayoutInflater
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmeren.event.R
import com.pelmeren.event.databinding.EventItemBinding
import app.extensions.format
import app.extensions.setVisible
import app.extensions.toDate
import app.imageloader.load
import model.EventItem
import model.EventType
import model.NotificationPayload
import java.util.concurrent.Executors

/**
 * A single-thread executor runs diff calculations off the main thread and one after another.
 */
class EventListAdapter :
    ListAdapter<EventListAdapter.ListItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        ).build()
    ) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Rows are matched by key, which for a DataItem is the event id.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Neither ListItem nor DataItem overrides hashCode, so this compares default
                // object hashes.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    /**
     * The private constructor and sealed class limit subclasses to the nested ones; key drives
     * diffing and viewType drives holder creation.
     */
    sealed class ListItem private constructor(val key: String, val viewType: Int) {

        class DataItem constructor(
            val item: EventItem,
            val onExpandChanged: ((NotificationPayload, Boolean) -> Unit)?
        ) : ListItem(item.id, 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because view type 0, the only type DataItem reports, always creates a
        // ViewHolder.
        when (val item = getItem(position)) {
            is ListItem.DataItem -> (holder as ViewHolder).bind(item.item, item.onExpandChanged)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other view type throws, so a new ListItem subclass also needs its own branch
            // here.
            0 -> ViewHolder.create(parent)
            else -> throw UnsupportedOperationException("Invalid viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    class ViewHolder constructor(private val binding: EventItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EventItem, onItemClick: ((NotificationPayload, Boolean) -> Unit)?) {
            // Parses with the zoned ISO-like pattern and reformats to hours and minutes, so a
            // start at quarter past two in the afternoon shows as 14:15; a null date gives null.
            val startTime = item.startDate
                ?.toDate("yyyy-MM-dd'T'HH:mmZ")
                ?.format("HH:mm")
            val endTime = item.endDate
                ?.toDate("yyyy-MM-dd'T'HH:mmZ")
                ?.format("HH:mm")

            with(binding) {
                image.setVisible(item.imageUrl != null)
                image.load(
                    item.imageUrl + root.context.getString(R.string.image_medium_suffix)
                )
                // The bar colour comes from the event's series group; see getSeriesColor.
                colorBar.setBackgroundColor(getSeriesColor(root.context, item))
                time.text = root.context.getString(R.string.event_home_time_format, startTime, endTime)
                title.text = item.title
                // The favourite icon is shown under the same non-empty startDate condition that
                // makes the row clickable below.
                favourite.setVisible(!item.startDate.isNullOrEmpty())
                favourite.setImageResource(if (item.isFavourite) R.drawable.ic_favourite_full else R.drawable.ic_favourite_empty)
                body.text = item.details
                // The expand controls are hidden when there are no details to reveal.
                expandGroup.setVisible(!item.details.isNullOrEmpty())
                expandButton.setOnClickListener {
                    // Any state other than VISIBLE counts as collapsed, so a tap flips between
                    // visible and hidden.
                    body.setVisible(!(body.visibility == VISIBLE))
                    // The state is read back after toggling so the chevron matches what is on
                    // screen.
                    val 	isExpanded: Boolean = body.visibility == VISIBLE
                    expandButton.setImageResource(if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)
                }

                if (!item.startDate.isNullOrEmpty()) {
                    root.setOnClickListener {
                        // Passes the opposite of the current favourite flag along with the event's
                        // id, title and dates.
                        onItemClick?.invoke(
                            NotificationPayload(
                                item.id,
                                item.title,
                                item.startDate,
                                item.endDate
                            ),
                            !item.isFavourite
                        )
                    }
                } else {
                    // Holders are recycled, so without this a row with no start date would keep a
                    // previous row's click listener.
                    root.setOnClickListener(null)
                }
            }
        }

        /**
         * Practice, qualifier and race sessions of one series share a colour; any other type
         * returns 0, which as a colour int is fully transparent.
         */
        private fun getSeriesColor(context: Context, item: EventItem): Int {
            return when (item.type) {
                EventType.F1_RACE, EventType.F1_QUALIFIER, EventType.F1_PRACTISE -> ContextCompat.getColor(
                    context,
                    R.color.digital_red
                )
                EventType.F2_RACE, EventType.F2_QUALIFIER, EventType.F2_PRACTISE -> ContextCompat.getColor(
                    context,
                    R.color.f2_text_color
                )
                EventType.F3_RACE, EventType.F3_QUALIFIER, EventType.F3_PRACTISE -> ContextCompat.getColor(
                    context,
                    R.color.f3_text_color
                )
                EventType.W_RACE, EventType.W_QUALIFIER, EventType.W_PRACTISE -> ContextCompat.getColor(
                    context,
                    R.color.w_series_color
                )
                else -> 0
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val binding =
                    EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
