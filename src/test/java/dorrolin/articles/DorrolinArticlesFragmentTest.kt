package dorrolin.articles

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arguments.ArticleFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Prefetcher
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.currentGrandPrix
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import com.pelmeren.event.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DorrolinArticlesFragmentTest {
    private val app = startApp()

    @Test
    fun theGridShowsTheGrandPrixDorrolinArticlesAndATapOpensOne() {
        Prefs.setSelectedGP(app, currentGrandPrix(app).raceInfo.fomId)
        runBlocking { Prefetcher.prefetch(app) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigator.navigateToSection(false)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_fragment)!!.requireView()
        val grid = screen.findViewById<RecyclerView>(R.id.articlesRecyclerView)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)

        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.grid_article_title).text.toString() }
        assertEquals(listOf("Check in for the Dorrolin run"), titles)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dorrolinCheckInButton).visibility)
        grid.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_fragment) is ArticleFragment)
    }
}
