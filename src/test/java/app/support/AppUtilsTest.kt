/*
 * Checks three AppUtils helpers under Robolectric: trackEvent against the events FirebaseAnalytics
 * records, loadHtmlContent against what the WebView shadow last received, and getLocalizedText
 * against the default locale. The locale test changes the JVM-wide default, so the @After hook
 * puts back the value captured when the test instance was built.
 */
package app.support

import android.content.Context
import android.webkit.WebView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

// Analytics and localised texts as the screens call them through AppUtils.
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this holds the default from before that test;
     * restoreLocale needs it because Locale.setDefault is process-wide and later tests would
     * otherwise run in the last locale set here.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun trackEventLogsToFirebaseAndDropsOnlyAnImmediateRepeat() {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)
        // Only events logged after this count; the shared Firebase instance can already hold
        // events from earlier calls.
        val before = analytics.loggedEvents.size

        AppUtils.trackEvent(context, "navigationClick", mapOf("path" to "eventMap"))
        AppUtils.trackEvent(context, "navigationClick", mapOf("path" to "eventMap"))
        AppUtils.trackEvent(context, "navigationClick", mapOf("path" to "schedule"))
        AppUtils.trackEvent(context, "navigationClick", mapOf("path" to "eventMap"))
        AppUtils.trackEvent(context, "heroClick", mapOf("path" to "eventMap"))

        val logged = analytics.loggedEvents.drop(before)
        // Of five calls, four are kept: the second repeats the first exactly and is dropped; the
        // fourth equals the first but schedule came between, so it stays; heroClick has the same
        // path but another name, so it stays.
        assertEquals(listOf("eventMap", "schedule", "eventMap", "eventMap"), logged.map { it.params.getString("path") })
        assertEquals(listOf("navigationClick", "navigationClick", "navigationClick", "heroClick"), logged.map { it.name })
    }

    @Test
    fun htmlContentKeepsItsHashAndPercentSigns() {
        val webView = WebView(context)
        val html = "<p style=\"color:#FF0000\">100% <a href=\"#rules\">rules</a></p>"
        AppUtils.loadHtmlContent(webView, html)
        // Compared with the data the shadow recorded for loadDataWithBaseURL, so the # in the
        // colour and the anchor and the % sign must arrive as written.
        assertEquals(html, shadowOf(webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun localizedTextTriesRegionalPortugueseThenTheDefaultLanguage() {
        val texts = mapOf("en" to "Home", "pt_BR" to "Início", "fr" to "Accueil")

        Locale.setDefault(Locale("pt", "BR"))
        assertEquals("Início", AppUtils.getLocalizedText(context, texts))
        Locale.setDefault(Locale("pt", "PT"))
        // pt_PT has no entry of its own and there is no plain pt key, so the lookup must fall to
        // English rather than to the Brazilian text.
        assertEquals("Home", AppUtils.getLocalizedText(context, texts))
        Locale.setDefault(Locale.FRANCE)
        assertEquals("Accueil", AppUtils.getLocalizedText(context, texts))
        Locale.setDefault(Locale.GERMANY)
        // With neither German nor an en entry in the map, the result must be an empty string, not
        // null and not another language's text.
        assertEquals("", AppUtils.getLocalizedText(context, mapOf("fr" to "Accueil")))
    }
}
