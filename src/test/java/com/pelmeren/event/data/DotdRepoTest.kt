/*
 * Checks poll voting in DotdRepo against StubServer: the current poll is found by the season year
 * and country code of the current grand prix, a vote is counted, and a vote for an unknown option
 * is refused with HTTP 400.
 */
package com.pelmeren.event.data

import java.util.Calendar
import com.pelmeren.event.AppStart.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DotdRepoTest {
    private val app = startApp()
    private val repo = Injection.provideDotdRepo()

    private fun currentPoll(): Poll {
        val gp = currentGrandPrix(app)
        // The season is the calendar year of the race start in the default time zone, as a string.
        val season = Calendar.getInstance().apply { time = gp.raceInfo.startsAt }.get(Calendar.YEAR).toString()
        var poll: Poll? = null
        repo.getCurrentPoll(season, gp.countryCode, { poll = it }, { throw it })
        return runUntil { poll }
    }

    @Test
    fun aVoteForTheCurrentPollCounts() {
        val poll = currentPoll()
        assertEquals("OPEN" to 0, poll.state to poll.totalVotes)

        var voted: Boolean? = null
        repo.castVote(poll.id, poll.options[1].id, { voted = it }, { throw it })
        assertEquals(true, runUntil { voted })
        assertEquals(1, currentPoll().totalVotes)
    }

    @Test
    fun aVoteForAnUnknownOptionIsRefused() {
        var error: Throwable? = null
        repo.castVote(currentPoll().id, "no-such-driver", { throw AssertionError("counted") }, { error = it })
        assertEquals(400, (runUntil { error } as HttpException).code())
    }
}
