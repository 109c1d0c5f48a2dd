/*
 * Opens the Dorrolin articles screen and checks its grid. It expects one article with the expected
 * title and the check-in button hidden, and a tap on the row should replace the screen with
 * ArticleFragment.
 */
package dorrolin.articles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.mainScreen
import app.navigation.screen
import arguments.ArticleFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DorrolinArticlesFragmentTest {

    @Test
    fun theGridShowsTheGrandPrixDorrolinArticlesAndATapOpensOne() {
        val main = mainScreen()
        // Unlike the true passed in the check-in tests, false here goes with the check-in button
        // being hidden.
        main.navigator.navigateToDorrolinArticles(false)
        val screen = main.screen.requireView()
        val grid = screen.findViewById<RecyclerView>(R.id.articlesRecyclerView)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        // Zero specs measure unbounded, and the 4000 px tall layout makes every grid cell a child
        // before titles are read.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)

        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.grid_article_title).text.toString() }
        assertEquals(listOf("Check in for the Dorrolin run"), titles)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dorrolinCheckInButton).visibility)
        grid.getChildAt(0).performClick()
        assertTrue(main.screen is ArticleFragment)
    }
}
