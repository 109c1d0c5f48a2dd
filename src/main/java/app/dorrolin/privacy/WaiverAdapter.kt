/*
 * Lists DorrolinPerson rows in two layouts and binds each row's consent checkboxes to timestamp
 * fields on the person. Rows with a non-empty relation use the child layout, which has one
 * leaderboard box. All other rows use the adult layout, which has an email results box and a
 * leaderboard box. Checkbox labels come from the WaiverModel given to setWaiver, and no checkbox
 * is touched until it is set. Toggling a box stores the current epoch milliseconds or null
 * straight into the person object, so the list items themselves carry the user's choices.
 */
package app.dorrolin.privacy

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.support.AppUtils
import com.pelmeren.event.R
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import com.google.android.material.checkbox.MaterialCheckBox

class WaiverAdapter : ListAdapter<DorrolinPerson, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DorrolinPerson>() {
            // Row identity depends on hashCode alone, so two distinct persons with equal hash
            // codes are treated as the same row. Full equality then decides whether that row is
            // redrawn.
            override fun areItemsTheSame(oldItem: DorrolinPerson, newItem: DorrolinPerson): Boolean =
                    oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: DorrolinPerson, newItem: DorrolinPerson) =
                    oldItem == newItem
        }
    }

    /**
     * This stays null until the first setWaiver call. It is never reset to null, because setWaiver
     * takes a non-null model.
     */
    private var waiver: WaiverModel? = null

    fun setWaiver(waiver: WaiverModel) {
        this.waiver = waiver
        // Every row is rebound because each bind reads waiver for its labels and checkbox state.
        // The list items themselves do not change.
        notifyDataSetChanged()
    }

    fun getWaiver() = waiver

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType returning the same type that onCreateViewHolder used
        // to build this holder.
        if (getItemViewType(position) == 1)
            (holder as ChildViewHolder).bindChild(getItem(position))
        else
            (holder as AdultViewHolder).bindAdult(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) ChildViewHolder(AppUtils.inflateView(parent, R.layout.layout_dorrolin_privacy_child_item)) else AdultViewHolder(AppUtils.inflateView(parent, R.layout.layout_dorrolin_privacy_adult_item))
    }

    // People with a relation use the child layout (type 1), everyone else the adult layout (type 0)
    override fun getItemViewType(position: Int): Int {
        // For example, a null or empty relation gives 0 and the adult layout, while any non-empty
        // relation gives 1.
        return if (getItem(position).relation.isNullOrEmpty().not()) 1 else 0
    }

    inner class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bindChild(dorrolinPerson: DorrolinPerson) {
            itemView.findViewById<TextView>(ViewIds.childName).text = dorrolinPerson.firstname + " " + dorrolinPerson.lastname
            waiver?.let {
                itemView.findViewById<MaterialCheckBox>(ViewIds.leaderboardCheckBox).apply {
                    // A person who is not editable sees the box but cannot toggle it.
                    isEnabled = dorrolinPerson.editable
                    // The box shows as checked whenever a timestamp field is non-null; unchecking
                    // clears it to null. The earlier person's listener is removed first, so this
                    // does not write to them.
                    setOnCheckedChangeListener(null)
                    isChecked = dorrolinPerson.leaderboardAgree != null
                    text = it.childWaiver.leaderBoardAgreement
                    // The listener is replaced on every bind, so toggling writes to the person
                    // bound to this row right now. It writes straight into the DorrolinPerson held
                    // in the list.
                    setOnCheckedChangeListener { button, isChecked -> onLeaderboardAgreeChanged(dorrolinPerson, button, isChecked) }
                }
            }
        }

        private fun onLeaderboardAgreeChanged(dorrolinPerson: DorrolinPerson, button: CompoundButton, isChecked: Boolean) {
            // Checking stores the time of consent as epoch milliseconds, for example
            // 1700000000000. Unchecking clears it to null.
            dorrolinPerson.leaderboardAgree = if (isChecked) System.currentTimeMillis() else null
        }
    }

    inner class AdultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bindAdult(dorrolinPerson: DorrolinPerson) {
            itemView.findViewById<TextView>(ViewIds.adultName).text = dorrolinPerson.firstname + " " + dorrolinPerson.lastname
            waiver?.let {
                // Email results and leaderboard use separate fields and separate listeners, so
                // each box changes only its own timestamp.
                itemView.findViewById<CheckBox>(ViewIds.emailResultsCheckBox).apply {
                    isEnabled = dorrolinPerson.editable
                    // The order matches the child row: clear the old listener, set the state from
                    // the field, then attach a listener for this person.
                    setOnCheckedChangeListener(null)
                    isChecked = dorrolinPerson.emailResultsAgree != null
                    text = it.adultWaiver.emailResultsAgreement
                    setOnCheckedChangeListener { button, isChecked -> onEmailResultsAgreeChanged(dorrolinPerson, button, isChecked) }
                }

                itemView.findViewById<MaterialCheckBox>(ViewIds.leaderboardCheckBox).apply {
                    isEnabled = dorrolinPerson.editable
                    setOnCheckedChangeListener(null)
                    isChecked = dorrolinPerson.leaderboardAgree != null
                    // Adults read the label from adultWaiver and children from childWaiver, so the
                    // same field name can show different text.
                    text = it.adultWaiver.leaderBoardAgreement
                    setOnCheckedChangeListener { button, isChecked -> onLeaderboardAgreeChanged(dorrolinPerson, button, isChecked) }
                }
            }
        }

        private fun onEmailResultsAgreeChanged(dorrolinPerson: DorrolinPerson, button: CompoundButton, isChecked: Boolean) {
            // This works like the leaderboard handler: epoch milliseconds when checked, null when
            // unchecked.
            dorrolinPerson.emailResultsAgree = if (isChecked) System.currentTimeMillis() else null
        }

        private fun onLeaderboardAgreeChanged(dorrolinPerson: DorrolinPerson, button: CompoundButton, isChecked: Boolean) {
            // This follows the same rule as the child row's leaderboard handler: the timestamp is
            // set on check and cleared to null on uncheck.
            dorrolinPerson.leaderboardAgree = if (isChecked) System.currentTimeMillis() else null
        }
    }

}
