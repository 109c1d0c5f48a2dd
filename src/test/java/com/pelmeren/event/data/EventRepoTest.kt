/*
 * Checks EventRepo.getSchedule for grand prix 1101 in English: the first call delivers nothing at
 * once and the schedule arrives later from StubServer, while a second call must return the same
 * checksum.
 */
package com.pelmeren.event.data

import com.pelmeren.event.AppStart.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventRepoTest {
    private val app = startApp()

    @Test
    fun scheduleIsFetchedThenServedFromTheCache() {
        val fetched = mutableListOf<Schedule>()
        EventRepo.getSchedule(app, "1101", "en", { fetched += it }, { throw it })
        // Still empty right after the call, so the first result comes asynchronously.
        assertTrue(fetched.isEmpty())
        runUntil { fetched.firstOrNull() }
        assertEquals(listOf("Practice 1", "F2 Qualifying", "Practice 2", "Qualifying", "Fan zone concert", "Race"),
            fetched.single().items.map { it.fields?.title })

        val cached = mutableListOf<Schedule>()
        EventRepo.getSchedule(app, "1101", "en", { cached += it }, { throw it })
        assertEquals(fetched.single().checksum, cached.single().checksum)
    }
}
