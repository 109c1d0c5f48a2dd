/*
 * Runs Prefetcher.prefetch once against StubServer and checks what it stored: the season's four
 * grand prix, map data for the current grand prix and its two other pages, and its English
 * articles.
 */
package com.pelmeren.event.data

import app.realm.queryAllCopied
import event.home.EventHomeFragment2.PageType
import kotlinx.coroutines.runBlocking
import com.pelmeren.event.AppStart.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefetcherTest {
    private val app = startApp()

    @Test
    fun prefetchStoresTheSeasonAndThePoisAndArticlesOfTheGrandPrixInRange() {
        runBlocking { Prefetcher.prefetch(app) }

        val season = GrandPrixModel.getGrandPrixModel(app)
        assertEquals(listOf("1100", "1101", "1102", "1103"), season.map { it.raceInfo.fomId })
        // Index 1 is 1101, the current grand prix.
        val current = season[1]
        // The map data is stored after prefetch returns, so the three keys are polled until each
        // has data.
        runUntil { listOf("pelmeren", "pelmeren_ff", "pelmeren_pc").map { Prefs.getMapData(app, it) }.takeIf { "" !in it } }
        assertEquals(listOf("Paella stand", "Grandstand B", "Toilets gate 1", "Dorrolin check-in"),
            POI.getPOIs(app, current, PageType.HOME).map { it.title })
        // Only the grand prix between a week ago and four weeks ahead is warmed.
        assertEquals("", Prefs.getMapData(app, "harbour"))

        val articles = runUntil { Article().queryAllCopied { equalTo("locale", "en") }.takeIf { it.size == 4 } }
        assertEquals(setOf("art-pelmeren-news", "art-pelmeren-dorrolin", "art-pelmeren-fanzone", "art-pelmeren-paddock"),
            articles.map { it.id }.toSet())
    }
}
