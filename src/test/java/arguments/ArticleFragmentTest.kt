/*
 * Drives ArticleFragment through the app's navigator on a started main screen and reads what it
 * shows: the header texts and the HTML loaded into the first ContentView of the card container.
 * The cache test edits the stored Article in Realm first, records the collapsed header when the
 * fragment's view is created, then waits until the server's copy replaces it. The other tests open
 * a POI page, an article with the check-in button, and a fragment with no arguments passed through
 * ArticleFragmentBuilder.
 */
package arguments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.mainScreen
import app.navigation.screen
import app.realm.insertOrUpdate
import app.realm.queryFirst
import com.pelmeren.event.R
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.waitFor
import event.home.EventHomeFragment2.PageType
import html.ContentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the data of the last loadDataWithBaseURL call on the container's first child; it
     * throws if the container is empty or that child is not a ContentView.
     */
    private fun View.body() =
        shadowOf(findViewById<LinearLayout>(R.id.card_article_container).getChildAt(0) as ContentView).lastLoadDataWithBaseURL.data

    @Test
    fun anArticleShowsFromTheCacheThenTheChangedNetworkCopy() {
        val main = mainScreen()
        // The cached copy differs from the server's.
        Article().queryFirst { equalTo("id", "art-pelmeren-news") }!!.apply { title = "Cached title"; checksum = "old" }.insertOrUpdate()
        var firstTitle = ""
        // Registered before navigating so the callback sees the fragment's first view; the title
        // recorded there is compared with the cached one, so the cached copy must be shown before
        // any network result. The false flag leaves child fragments unwatched.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, view: View, savedInstanceState: android.os.Bundle?) {
                if (fragment is ArticleFragment) firstTitle = view.text(R.id.card_article_collapsed_header)
            }
        }, false)

        main.navigator.navigateToArticle("art-pelmeren-news")
        val view = main.screen.requireView()
        assertEquals("Cached title", firstTitle)
        // waitFor runs the main looper until the server's title replaces the cached one, failing
        // after 20 s.
        waitFor { view.text(R.id.card_article_collapsed_header) == "Pelmeren welcomes the paddock" }
        assertEquals("News", view.text(R.id.card_article_header))
        assertTrue(view.body().contains("The teams have arrived in Pelmeren"))
        // Besides the article text, the loaded HTML must reference css/f1.css.
        assertTrue(view.body().contains("css/f1.css"))
    }

    @Test
    fun thePoiPageShowsThePoiAndADorrolinArticleTheCheckInButton() {
        val main = mainScreen()
        // The first HOME-page POI of grand prix 1101, read from the stored map data; the
        // assertions below expect the Paella stand in the food and drink category.
        val poi = POI.getPOIs(main, GrandPrixModel.getGrandPrixModel(main, "1101"), PageType.HOME).first()
        main.navigator.navigateToPoi(poi, "map", "Pelmeren Grand Prix")
        val view = main.screen.requireView()
        assertEquals(main.getString(R.string.category_food_and_drink), view.text(R.id.card_article_header))
        assertEquals("Paella stand", view.text(R.id.card_article_collapsed_header))
        assertTrue(view.body().contains("Next to grandstand B."))

        main.navigator.navigateToArticle("art-pelmeren-dorrolin", showCheckIn = true)
        val button = main.screen.requireView().findViewById<View>(R.id.dorrolinCheckInButton)
        // The button is polled until visible instead of checked at once.
        waitFor { button.visibility == View.VISIBLE }
    }

    @Test
    fun aFragmentWithoutArgumentsTakesNoneOfThem() {
        val fragment = ArticleFragment()
        // With no arguments set on the fragment, injectArguments must leave them null.
        ArticleFragmentBuilder.injectArguments(fragment)
        assertEquals(null, fragment.arguments)
    }
}
