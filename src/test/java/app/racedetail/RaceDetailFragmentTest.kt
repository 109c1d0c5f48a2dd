/*
 * Opens event information from the home hero, checks its headings and article rows in order, and
 * checks that tapping an article opens it as a localInfo page.
 */
package app.racedetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.mainScreen
import app.navigation.screen
import arguments.ArticleFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaceDetailFragmentTest {

    @Test
    fun eventInformationListsTheLocalInfoArticlesByHeadingAndATapOpensOne() {
        val main = mainScreen()
        val info = main.findViewById<View>(R.id.event_home_hero_info)
        waitFor { info.isShown }
        info.performClick()
        val sections = main.screen.requireView().findViewById<LinearLayout>(R.id.raceDetailSections)
        // A lambda so each call reads the rows as they are at that moment.
        val rows = { (0 until sections.childCount).map { (sections.getChildAt(it) as TextView).text.toString() } }
        // Rows with empty text are not yet filled, so the comparison waits until none is left.
        waitFor { "" !in rows() }
        assertEquals(listOf("Getting here", "Getting to the circuit", "What's on", "Saturday night concert"), rows())

        // Child 1 is the first article, under the Getting here heading.
        sections.getChildAt(1).performClick()
        val article = main.screen as ArticleFragment
        waitFor { article.requireView().findViewById<TextView>(R.id.card_article_collapsed_header).text == "Getting to the circuit" }
        assertEquals("localInfo", article.getPageType())
    }
}
