/*
 * Votes on the Driver of the Day screen and reads the result back from the repo and Prefs. poll()
 * fetches the current poll for the grand prix's season and country through callbacks and waits for
 * it. openDotd() navigates and lays out the driver list so every row has a view holder.
 */
package dotd

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.mainScreen
import app.navigation.screen
import com.pelmeren.event.R
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Poll
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.currentGrandPrix
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DotdFragmentTest {
    private val app = startApp()
    private val gp = currentGrandPrix(app)

    private fun poll(): Poll {
        var poll: Poll? = null
        // The season is the four-digit year of raceInfo.startsAt, as a string.
        val season = Calendar.getInstance().apply { time = gp.raceInfo.startsAt }.get(Calendar.YEAR).toString()
        // Failure rethrows the error from the callback, and success stores the poll for waitFor to
        // see.
        Injection.provideDotdRepo().getCurrentPoll(season, gp.countryCode, { poll = it }, { throw it })
        waitFor { poll != null }
        return poll!!
    }

    /** The Driver of the Day screen as the event page's card opens it, once its rows are drawn. */
    private fun openDotd(): RecyclerView {
        val main = mainScreen()
        main.navigator.navigateToDotd(gp.raceInfo.fomId)
        val list = main.screen.requireView().findViewById<RecyclerView>(R.id.driverList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Needs the list laid out first; a row with no holder fails with !!.
     */
    private fun RecyclerView.driver(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        driver(it).findViewById<TextView>(R.id.driverName).text.toString()
    }

    @Test
    fun aVoteIsSentRememberedAndThanked() {
        val list = openDotd()
        // Takes the third driver's name before voting, so it can be compared after the list
        // reorders.
        val chosen = list.names()[2]
        list.driver(2).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.voteButton).performClick()
        // The thanks share button appears only after the vote completes, so waiting for it orders
        // the poll read after the vote.
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.thanksShareButton) != null }

        val poll = poll()
        assertEquals(1, poll.totalVotes)
        // Matches the option by full name, ignoring case, and expects Prefs to hold that option's
        // id under the poll id.
        assertEquals(poll.options.first { "${it.firstName} ${it.lastName}".equals(chosen, true) }.id, Prefs.getDotdVote(app, poll.id))
        // Lays the list out again so the reordered rows have holders. The voted driver must be
        // first and have no vote label.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(chosen, list.names().first())
        assertEquals(View.GONE, list.driver(0).findViewById<View>(R.id.voteLabel).visibility)
    }

    @Test
    fun aStoredVoteMissingFromThePollShowsEveryDriver() {
        val poll = poll()
        // An id that matches no option must leave the list with one row per poll option.
        Prefs.setDotdVote(app, poll.id, "no-such-driver")
        assertEquals(poll.options.size, openDotd().adapter!!.itemCount)
    }
}
