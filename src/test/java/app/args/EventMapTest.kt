/*
 * Robolectric tests of the event map screens: the POI map opened from the home hero button, with
 * its category filters and selected-pin card, and the static paddock map image with its toolbar
 * title. Each test builds the main screen through mainScreen and reaches later screens through its
 * screen property.
 */
package app.args

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.mainScreen
import app.navigation.screen
import arguments.ArticleFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.waitFor
import event.home.EventHomeFragment2.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Play services, which draws the map, is not on this machine: the map part only shows its notice,
 * and what the screen does up to the map's callbacks is tested here.
 */
@RunWith(RobolectricTestRunner::class)
class EventMapTest {

    /**
     * Reads the map part's private visiblePois list by reflection, as titles, so filtering can be
     * checked without a drawn map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MapFragment.visiblePois() =
        (MapFragment::class.java.getDeclaredField("visiblePois").apply { isAccessible = true }.get(this) as List<POI>).map { it.title }

    @Test
    fun theEventMapShowsThePoisTheirCategoryFiltersAndASelectedPinOpensItsPage() {
        val main = mainScreen()
        val mapButton = main.findViewById<View>(R.id.event_home_hero_map)
        waitFor { mapButton.isShown }
        mapButton.performClick()
        val eventMap = main.screen as PoiFragment
        val map = eventMap.childFragmentManager.findFragmentById(R.id.mapContainer) as MapFragment
        // The POIs in the order the screen keeps them; the map shows all of them until a filter is
        // on.
        val all = listOf("Paella stand", "Grandstand B", "Toilets gate 1", "Dorrolin check-in")
        assertEquals(all, eventMap.pois.map { it.title })
        assertEquals(all, map.visiblePois())

        val filters = eventMap.requireView().findViewById<RecyclerView>(R.id.mapFilters)
        // Measuring and laying out the list makes it create its child rows; without this
        // childCount stays 0.
        filters.measure(0, 0); filters.layout(0, 0, 2000, 200)
        val buttons = (0 until filters.childCount).map { filters.getChildAt(it) as TextView }
        assertEquals(listOf("Food and drink", "Toilets", "Dorrolin", "Grandstands"), buttons.map { it.text.toString() })
        // One click on Toilets narrows the map to that category; a second click on the same button
        // lifts the filter again.
        buttons[1].performClick()
        assertEquals(listOf("Toilets gate 1"), map.visiblePois())
        buttons[1].performClick()
        assertEquals(all, map.visiblePois())

        // What the map's pin click hands the screen.
        eventMap.selectPoi(eventMap.pois[1])
        val selected = eventMap.requireView().findViewById<TextView>(R.id.selectedPoi)
        assertEquals("Grandstand B", selected.text.toString())
        // A tap on the card opens the POI's article, whose header carries the POI title.
        selected.performClick()
        val page = main.screen as ArticleFragment
        assertEquals("Grandstand B", page.requireView().findViewById<TextView>(R.id.card_article_collapsed_header).text.toString())
    }

    @Test
    fun theStaticMapShowsTheMapImage() {
        val main = mainScreen()
        val paddock = GrandPrixModel.getGrandPrixModel(main, "1101").paddockClubInfo!!.mapInfo!!
        // Opens the paddock map straight through the navigator with its image and the title
        // resource the toolbar must show.
        main.navigator.navigateToStaticMap(paddock.android!!.image!!, PageType.PADDOCK, R.string.event_home_hero_map_pc)
        val image = main.screen.requireView().findViewById<ImageView>(R.id.mapImage)
        // Picasso hands its results over in batches after a short delay on the (Robolectric) clock.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); image.drawable != null }
        assertTrue(image.drawable.intrinsicWidth > 0)
        assertEquals(main.getString(R.string.event_home_hero_map_pc), main.findViewById<TextView>(R.id.mainToolbarTitle).text.toString())
    }
}
