/*
 * Shows a waiver screen as a RecyclerView list with six row kinds. Submitted WaiverListItem rows
 * supply their own view type, and onCreateViewHolder inflates one layout per type.
 * onBindViewHolder casts the holder to match the row and hands the drawing to WaiverForms, along
 * with the constructor callbacks each row needs.
 */
package dorrolin.waiver

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.support.AppUtils
import app.support.setLocalizedText
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import java.util.concurrent.Executors

/**
 * The four callbacks are passed to rows on every bind. removeChild and onReadWaiverAgainClicked go
 * to child form rows, addChild goes to the buttons row, and childContentChecked goes to the child
 * content row.
 */
class WaiverAdapter(
    private val removeChild: (Int, DorrolinPerson) -> Unit,
    private val addChild: () -> Unit,
    private val onReadWaiverAgainClicked: () -> Unit,
    private val childContentChecked: (Boolean) -> Unit): ListAdapter<WaiverListItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(ITEM_CALLBACK)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()){

    companion object {
        private val ITEM_CALLBACK = object: DiffUtil.ItemCallback<WaiverListItem>() {
            override fun areItemsTheSame(oldItem: WaiverListItem, newItem: WaiverListItem): Boolean
                    = oldItem.hashCode() == newItem.hashCode()
            override fun areContentsTheSame(oldItem: WaiverListItem, newItem: WaiverListItem): Boolean
                    = oldItem.itemId == newItem.itemId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each branch casts the holder to the class that onCreateViewHolder created for that
        // item's viewType, so an item and holder of different kinds would throw
        // ClassCastException.
        when {
            item is WaiverListItem.MainWaiverContentItem -> (holder as WaiverMainContentViewHolder).bind(item.waiverContent)
            item is WaiverListItem.AdultWaiverContent -> (holder as AdultContentViewHolder).bind(item.waiverContent, item.dorrolinPerson)
            item is WaiverListItem.AdultWaiverForm -> (holder as AdultFormViewHolder).bind(item.dorrolinPerson, item.language)
            item is WaiverListItem.ChildWaiverContent -> (holder as ChildContentViewHolder).bind(item.waiverContent, item.dorrolinPerson, childContentChecked)
            item is WaiverListItem.ChildWaiverForm -> {
                // Child form holders are marked non-recyclable, so RecyclerView does not reuse
                // their views for other positions.
                holder.setIsRecyclable(false)
                (holder as ChildFormViewHolder).bind(item.waiverContent, item.dorrolinPerson, removeChild, onReadWaiverAgainClicked)
            }
            item is WaiverListItem.ButtonsItem -> (holder as ButtonsViewHolder).bind(addChild)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // These numbers match WaiverListItem.viewType: 1 main content, 2 adult content, 3 adult
        // form, 4 child content, 5 child form, 6 buttons. Any other value throws.
        return when (viewType) {
            1 -> WaiverMainContentViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_waiver_main_content))
            2 -> AdultContentViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_adult_content))
            3 -> AdultFormViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_adult_form))
            4 -> {
                ChildContentViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_waiver_child_content))
            }
            5 -> {
                ChildFormViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_child_form))
            }
            6 -> ButtonsViewHolder(AppUtils.inflateView(parent, R.layout.layout_item_dorrolin_waiver_buttons))
            else -> throw Exception("Unsupported view type")
        }
    }

    /**
     * The type comes from the item itself, so each WaiverListItem subclass decides which holder
     * and layout it gets.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType
    
    class WaiverMainContentViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(waiverModel: WaiverModel) {
            val raceTitle = itemView.findViewById<TextView>(R.id.raceTitle)
            // The race title is looked up again on every bind from the Grand Prix currently
            // selected in Prefs, while the WebView shows the waiver HTML from the model.
            val selectedGPModel = GrandPrixModel.getGrandPrixModel(itemView.context, Prefs.getSelectedGP(itemView.context))
            raceTitle.setLocalizedText(selectedGPModel.title)
            val mainWaiverContent = itemView.findViewById<WebView>(R.id.mainWaiverContent)
            AppUtils.loadHtmlContent(mainWaiverContent, waiverModel.waiver)
        }
    }

    class AdultContentViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(waiverModel: WaiverModel, dorrolinPerson: DorrolinPerson) {
            WaiverForms.bindAdultWaiver(view, waiverModel, dorrolinPerson)
        }
    }

    class AdultFormViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(dorrolinPerson: DorrolinPerson, language: String) {
            WaiverForms.drawAdultForm(view, dorrolinPerson, language)
        }
    }

    class ChildContentViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(waiverModel: WaiverModel, dorrolinPerson: DorrolinPerson, childContentChecked: (Boolean) -> Unit) {
            WaiverForms.bindChildWaiver(view, waiverModel, dorrolinPerson, childContentChecked)
        }
    }

    inner class ChildFormViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(
            waiverModel: WaiverModel,
            dorrolinPerson: DorrolinPerson,
            removeChild: (Int, DorrolinPerson) -> Unit,
            onReadWaiverAgainClicked: () -> Unit) {

            // adapterPosition - 4 gives the child's index among the child forms. When children
            // exist, rows 0 to 3 are main content, adult content, child content and adult form, so
            // the form at position 4 gets 0 and the one at 5 gets 1.
            WaiverForms.drawChildForm(view, waiverModel, dorrolinPerson, adapterPosition - 4, onReadWaiverAgainClicked) {
                // adapterPosition is read when the remove action fires, not at bind time, so the
                // callback gets the row's position at that moment.
                removeChild.invoke(adapterPosition, dorrolinPerson)
            }
        }
    }

    class ButtonsViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(onAddChildClicked: () -> Unit) {
            WaiverForms.bindAddChildButton(view, onAddChildClicked)
        }
    }
}
