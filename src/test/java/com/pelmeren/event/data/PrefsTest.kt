/*
 * Checks Prefs and the parsers that read it: the grand prix list stored as JSON and the selection,
 * POIs decoded from map data per page, and the set of accepted consent vendors. grandPrix builds a
 * minimal model whose asset suffix, track plus fomId, also forms the map data key.
 */
package com.pelmeren.event.data

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import event.home.EventHomeFragment2.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun grandPrix(fomId: String) = GrandPrixModel(disabled = false, assetSuffix = "track$fomId", countryCode = "PEL",
        raceInfo = GrandPrixInfo("2025-05-01", "2025-05-03", "Europe/Madrid", fomId = fomId, headerImage = "", trackOutline = "", flag = ""),
        fanFestivalInfo = null, paddockClubInfo = null)

    @Test
    fun theStoredGrandPrixListAndTheSelection() {
        Prefs.setGPData(app, Gson().toJson(listOf(grandPrix("1100"), grandPrix("1101"))))
        assertEquals(listOf("1100", "1101"), GrandPrixModel.getGrandPrixModel(app).map { it.raceInfo.fomId })

        assertFalse(Prefs.hasSelectedGP(app))
        // Before any selection, getSelectedGP must resolve to the first stored grand prix, 1100.
        assertEquals("1100", GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId)
        Prefs.setSelectedGP(app, "1101")
        assertTrue(Prefs.hasSelectedGP(app))
        assertEquals("1101", GrandPrixModel.getGrandPrixModel(app, Prefs.getSelectedGP(app)).raceInfo.fomId)
    }

    @Test
    fun poisAreDecodedPerPageAndUnknownCategoriesDropped() {
        // The key is the asset suffix track1101 plus _ff, which the FESTIVAL page reads; the HOME
        // page reads another key and so finds no POIs.
        Prefs.setMapData(app, "track1101_ff", """[{"lat":40.5,"lon":-3.5,"type":"food_and_drink","name":{"en":"Paella"}},
            {"lat":1.0,"lon":1.0,"type":"Food_and_drink"},{"lat":2.0,"lon":2.0,"type":"helipad"}]""")

        val pois = POI.getPOIs(app, grandPrix("1101"), PageType.FESTIVAL)
        // Of the three entries only the exact type food_and_drink is kept: Food_and_drink differs
        // in case and helipad is no category, so both are dropped.
        assertEquals(listOf(POICategory.food_and_drink), pois.map { it.category })
        assertEquals(LatLng(40.5, -3.5) to "Paella", pois.single().position to pois.single().title)
        assertEquals(emptyList<POI>(), POI.getPOIs(app, grandPrix("1101"), PageType.HOME))
    }

    @Test
    fun onlyTheAcceptedConsentVendorsCount() {
        Prefs.addAcceptedVendors(app, listOf("vendor-firebase", "vendor-newrelic"))
        assertTrue(Prefs.isVendorAccepted(app, "vendor-newrelic"))
        assertFalse(Prefs.isVendorAccepted(app, "vendor-new"))

        // An empty list clears the earlier vendors, so each call replaces the set rather than
        // adding to it.
        Prefs.addAcceptedVendors(app, emptyList())
        assertFalse(Prefs.isVendorAccepted(app, "vendor-firebase"))
    }
}
