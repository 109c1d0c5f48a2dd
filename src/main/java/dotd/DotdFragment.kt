/*
 * Shows a voting poll of drivers for one race and lets the user vote once per poll. While the
 * fragment is resumed, an interval subscription calls loadDotdPoll every 20 seconds. loadDotdPoll
 * fetches the current poll from the repo and fills the shared drivers list, putting the stored
 * vote first, then refreshes the adapter. DriverViewHolder reads that list and pollId to bind rows
 * and open the vote dialog. A successful vote saves the choice in Prefs, rebuilds the list and
 * swaps the vote dialog for a thanks dialog that can share the chosen driver.
 */
package dotd

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.DotdRepo
import com.pelmeren.event.data.Driver
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.dotd.DotdDriverView
import com.pelmeren.event.ui.main.MainActivity
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import logging.Logger
import util.ShareUtil

@FragmentWithArgs
@Suppress("TooManyFunctions")
class DotdFragment: BaseFragment() {
    /**
     * Created lazily from Injection on first use, which is the first poll load or vote.
     */
    private val repo: DotdRepo by lazy { Injection.provideDotdRepo() }

    /**
     * Null until onViewCreated, so a poll response that arrives earlier fills drivers without
     * notifying anything.
     */
    private var adapter: DriverAdapter? = null
    /**
     * Holds whichever dialog was shown last, vote or thanks, so dismiss always acts on the most
     * recent one.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set by submitVote before the vote request and read by the share action of the thanks dialog.
     */
    private var selectedDriver: Driver? = null

    /**
     * Stays empty until FragmentArgs.inject in onCreate fills it, so it must not be read before
     * then.
     */
    @Arg
    var raceId = ""

    private val pollIntervalSeconds = 20L
    private var voteSubscription: Disposable? = null
    /**
     * Id of the last poll response, or empty when the response was null; rows bind against it.
     */
    var pollId: String = ""
    /**
     * Filled only while empty, so later poll ticks leave the list unchanged until a successful
     * vote clears it.
     */
    val drivers: MutableList<Driver> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any loadDotdPoll call, because that method reads raceId.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dotd, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DriverAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.driverList)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.driverList)?.adapter = adapter
    }


    /**
     * Replaces the dialog reference, so the vote dialog must already be dismissed when this runs.
     */
    private fun showThanksDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dotd_thanks_dialog, null, false)
        val shareButton = view.findViewById<TextView>(ViewIds.thanksShareButton)
        shareButton?.setOnClickListener { shareSelectedDriver(it) }
        val closeButton = view.findViewById<TextView>(ViewIds.thanksCloseButton)
        closeButton?.setOnClickListener { dismissThanksDialog(it) }
        dialog = AlertDialog.Builder(context)
                .setView(view)
                .show()
    }

    /**
     * Does nothing when no driver was chosen or the fragment has no activity; the text combines
     * first name, a space, last name and the share URL string.
     */
    private fun shareSelectedDriver(view: View) {
        val driver = selectedDriver
        if (driver != null) {
            val title = getString(R.string.dotd_title)
            val shareText = getString(R.string.dotd_selected_share_text, driver.firstName + " " + driver.lastName, getString(R.string.dotd_share_url))
            val host = activity
            if (host != null) {
                ShareUtil.share(host, shareText, title)
            }
        }
    }

    /**
     * Besides closing the dialog, leaves this screen through the activity's back handling.
     */
    private fun dismissThanksDialog(view: View) {
        dialog?.dismiss()
        activity?.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
        // Stops polling while the fragment is not in the foreground; onResume creates a fresh
        // subscription each time.
        voteSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(false)
        (activity as? MainActivity)?.setToolbarTitleRes(R.string.dotd_title, false)
        // An initial delay of 0 emits at once, then every 20 seconds; each tick runs loadDotdPoll
        // on the main thread.
        voteSubscription = Observable.interval(0, pollIntervalSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())  // The scheduler this Observable will utilize.
                .observeOn(AndroidSchedulers.mainThread()) // The scheduler to observe notifications from on.
                .subscribe { loadDotdPoll() }
    }

    /**
     * Poll lookup key is the race start's calendar year as text plus the race's country code.
     */
    fun loadDotdPoll() {
        val gpModel = GrandPrixModel.getGrandPrixModel(requireContext(), raceId)
        val calendar = Calendar.getInstance()
        calendar.time = gpModel.raceInfo.startsAt
        val raceYear = calendar.get(Calendar.YEAR).toString()
        val countryCode = gpModel.countryCode
        // With no country code nothing is requested and the list stays as it is.
        if (!countryCode.isNullOrEmpty()) {
            repo.getCurrentPoll(raceYear, countryCode, {
                pollId = it?.id ?: ""
                if (drivers.isEmpty()) {
                    // A stored vote is looked up per poll id, so a new poll shows without a vote.
                    val votedDriverId = Prefs.getDotdVote(requireContext(), pollId)
                    if (!votedDriverId.isNullOrEmpty()) {
                        var votedDriver: Driver? = null
                        // Copied so the removal below reorders only the local list. Example:
                        // options A, B, C with stored vote B give index 1, so drivers becomes B,
                        // A, C.
                        val options = it?.options?.toMutableList()
                        val votedIndex = options?.indexOfFirst { driver -> driver.id == votedDriverId }
                        // A stored vote missing from the options (-1) removes nothing.
                        if (options != null && votedIndex != null && votedIndex >= 0) {
                            votedDriver = options.removeAt(votedIndex)
                        }
                        if (votedDriver != null) {
                            drivers.add(votedDriver)
                        }
                        options?.let { others -> drivers.addAll(others) }
                    } else {
                        // Without a stored vote the options keep the order of the response.
                        it?.options?.let { drivers.addAll(it.toMutableList()) }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }, {
                // Failures are only logged; the current list and pollId stay unchanged.
                Logger.error("DOTD poll  ${it.message ?: ""}")
            })
        }
    }

    /**
     * As an inner class it reads the fragment's drivers and pollId directly, so both must be
     * updated before notifying.
     */
    inner class DriverAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return drivers.size
        }

        /**
         * Holders always come from onCreateViewHolder as DriverViewHolder, so the cast only guards
         * the type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? DriverViewHolder)?.bind(pollId, drivers[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_dotd_driver, parent, false)
            return DriverViewHolder(view)
        }
    }

    inner class DriverViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Row 0 gets the highlight background, which after a vote is the voted driver; every other
         * row is reset to white because views are recycled. With no stored vote the label shows
         * and a click opens the vote dialog; otherwise clicks do nothing.
         */
        fun bind(poll: String, driver: Driver, position: Int) {
            itemView.findViewById<DotdDriverView>(ViewIds.driverView).setDriver(driver)
            if (position == 0) itemView.setBackgroundResource(R.drawable.dotd_driver_vote_background)
            else itemView.setBackgroundResource(R.color.white)
            val vote = Prefs.getDotdVote(requireContext(), poll)
            if (vote.isNullOrEmpty()) {
                itemView.findViewById<TextView>(ViewIds.voteLabel).visibility = View.VISIBLE
                itemView.setOnClickListener { showVoteDialog(driver, poll, it) }
            } else {
                itemView.findViewById<TextView>(ViewIds.voteLabel).visibility = View.GONE
                itemView.setOnClickListener { onNoVoteClick(it) }
            }
        }

        /**
         * Replaces the vote listener on recycled rows so a voted poll cannot be voted again.
         */
        private fun onNoVoteClick(view: View) {
        }

        /**
         * Overwrites the shared dialog reference, so Cancel and a successful vote dismiss this
         * dialog.
         */
        private fun showVoteDialog(driver: Driver, poll: String, view: View) {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dotd_dialog, null, false)
            val voteButton = dialogView.findViewById<TextView>(ViewIds.voteButton)
            voteButton?.setOnClickListener { submitVote(driver, poll,  it) }
            val cancelButton = dialogView.findViewById<TextView>(ViewIds.cancelButton)
            cancelButton?.setOnClickListener { dismissVoteDialog(it) }
            val driverView = dialogView.findViewById<DotdDriverView>(ViewIds.dialogDriverView)
            driverView?.setDriver(driver)
            dialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .show()
        }

        private fun dismissVoteDialog(view: View) {
            dialog?.dismiss()
        }

        /**
         * Only a true result stores the vote, clears drivers so the reload puts the chosen driver
         * first, reloads at once and swaps the vote dialog for the thanks dialog. A false result
         * leaves everything as it was, and errors are only logged.
         */
        private fun submitVote(driver: Driver, poll: String, view: View) {
            selectedDriver = driver
            repo.castVote(poll, driver.id, { success: Boolean ->
                if (success) {
                    Prefs.setDotdVote(requireContext(), poll, driver.id)
                    drivers.clear()
                    loadDotdPoll()
                    dialog?.dismiss()
                    showThanksDialog()
                }
            }, {
                Logger.error("DOTD Vote ${it.message ?: ""}")
            })
        }
    }

}
