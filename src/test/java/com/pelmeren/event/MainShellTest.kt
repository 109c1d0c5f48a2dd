/*
 * Runs the main screen past onboarding and exercises its shell: the drawer's season list, the
 * toolbar home button, the settings rows and how stored consent decides tracking. Each test starts
 * the app through AppStart with onboarding already marked as seen, reaches screens by clicks and
 * waits for results with AppStart.runUntil. The drawer's slides are stepped by hand in settle,
 * because the drawer only moves when computeScroll runs. Outgoing intents are read from the
 * activity shadow and analytics from the events FirebaseAnalytics records.
 */
package com.pelmeren.event

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.consent.ConsentPurpose
import app.support.AppUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.pelmeren.event.ui.main.MainActivity
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import dorrolin.DorrolinWebViewFragment
import event.home.EventHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import settings.SettingsFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A start after the first one: straight to the main screen. */
    @Suppress("UNCHECKED_CAST")
    private fun start(): ActivityController<MainActivity> {
        // Set before launch, so the splash screen goes on to MainActivity; the cast on the next
        // line relies on that.
        Prefs.setShowOnboarding(app, false)
        return AppStart.fromLauncher() as ActivityController<MainActivity>
    }

    /**
     * The fragment in main_fragment, or null while none is attached; the tests wait on its type to
     * tell which screen is showing.
     */
    private val MainActivity.screen: Fragment? get() = supportFragmentManager.findFragmentById(R.id.main_fragment)
    private val MainActivity.toolbarTitle get() = findViewById<TextView>(R.id.mainToolbarTitle).text.toString()
    private val MainActivity.drawer get() = findViewById<DrawerLayout>(R.id.mainDrawer)

    private fun settings(main: MainActivity): View {
        main.findViewById<View>(R.id.menuSettingsLayout).performClick()
        // The click's fragment transaction runs on the main looper, so this waits until settings
        // is the current screen and has a view.
        return AppStart.runUntil { (main.screen as? SettingsFragment)?.view }
    }

    private fun row(settings: View, id: Int) = settings.findViewById<View>(id)

    /** Lets the drawer's slide run its course; Robolectric draws no frames, so each frame's scroll step is run here. */
    private fun MainActivity.settle() = repeat(50) {
        // Fifty steps of 20 ms give the slide one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    private fun loggedEvents() = FirebaseAnalytics.getInstance(app).loggedEvents

    @Test
    fun drawerListsTheSeasonAndATapFollowsAnotherGrandPrix() {
        val main = start().get()
        main.drawer.openDrawer(GravityCompat.START)
        main.settle()
        val rows = main.findViewById<RecyclerView>(R.id.menuItems)
        // Row 0 exists only once the list has been laid out, so it is polled for.
        val harbour = AppStart.runUntil { rows.findViewHolderForAdapterPosition(0)?.itemView }
        // Four rows, one for each grand prix of the season.
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("Harbour Grand Prix", harbour.findViewById<TextView>(R.id.menu_item_name).text.toString())
        // Days show as two two-digit numbers joined by a dash, and months as one three-letter word
        // or two joined by a slash, such as Mar or Feb/Mar.
        assertTrue(harbour.findViewById<TextView>(R.id.itemDate).text.matches(Regex("\\d\\d-\\d\\d")))
        assertTrue(harbour.findViewById<TextView>(R.id.itemMonth).text.matches(Regex("\\w{3}(/\\w{3})?")))

        // The disabled Summit Grand Prix is dimmed and a tap changes nothing.
        val summit = rows.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(0.4f, summit.alpha)
        summit.performClick()
        main.settle()
        // Row 3 is the Summit entry; tapping it must leave the stored selection at 1101, the grand
        // prix chosen at start.
        assertEquals("1101", Prefs.getSelectedGP(main))
        assertEquals("Pelmeren Grand Prix", main.toolbarTitle)

        harbour.performClick()
        main.settle()
        // Tapping row 0 stores its fomId 1100, retitles the toolbar, shows the event home and
        // closes the drawer.
        assertEquals("1100", Prefs.getSelectedGP(main))
        assertEquals("Harbour Grand Prix", main.toolbarTitle)
        assertTrue(main.screen is EventHomeFragment)
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun settingsRowAndHomeButton() {
        val main = start().get()
        settings(main)
        assertEquals(app.getString(R.string.menu_settings), main.toolbarTitle)
        // On settings the home button goes back, on the hub it opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home)
        // Leaving settings is a fragment transaction run on the looper, so the home screen is
        // waited for; the drawer must stay shut.
        AppStart.runUntil { main.screen as? EventHomeFragment }
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START))
        shadowOf(main).clickMenuItem(android.R.id.home)
        main.settle()
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun reminderChannelExistsAfterStart() {
        // The activity itself is not needed; starting the app alone must create the notification
        // channel with this id.
        start()
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("EVENT_NOTIFICATION_ID"))
    }

    @Test
    fun storedConsentDecidesTracking() {
        val main = start()
        // With no consent stored, trackEvent must log nothing.
        AppUtils.trackEvent(app, "test", mapOf("consent" to "none"))
        assertTrue(loggedEvents().none { it.name == "test" })
        assertFalse(Prefs.isVendorAccepted(app, ConsentPurpose.analytics()))

        // The stored consent must be picked up when the activity resumes; only after that is the
        // analytics vendor accepted and the event logged.
        SpConsentLib.storeConsent(app, listOf(ConsentPurpose.analytics()))
        main.pause().resume()
        assertTrue(Prefs.isVendorAccepted(app, ConsentPurpose.analytics()))
        AppUtils.trackEvent(app, "test", mapOf("consent" to "analytics"))
        assertTrue(loggedEvents().any { it.name == "test" })
    }

    @Test
    fun settingsNotificationsRowShowsTheSystemStateAndOpensItsSettings() {
        // With POST_NOTIFICATIONS granted, the row's switch must show checked.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = start().get()
        val row = row(settings(main), R.id.notificationsItem)
        assertTrue(row.findViewById<SwitchMaterial>(R.id.itemSwitch).isChecked)
        row.performClick()
        // nextStartedActivity takes the intent the click queued; the row must open this app's
        // notification settings page.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun settingsDorrolinRowsOpenSignInAndSignUp() {
        val main = start().get()
        val settings = settings(main)
        listOf(R.id.dorrolinSignInItem to R.string.dorrolin_login_url, R.id.dorrolinSignUpItem to R.string.dorrolin_register_url).forEach { (id, url) ->
            row(settings, id).performClick()
            // Each row must open DorrolinOnboardingActivity holding a DorrolinWebViewFragment
            // whose TARGET_URL_KEY argument is that row's URL string; AppStart.next waits for the
            // started intent and builds the activity.
            val page = (AppStart.next(main).get() as DorrolinOnboardingActivity).supportFragmentManager.findFragmentById(R.id.main_fragment)
            assertTrue(page is DorrolinWebViewFragment)
            assertEquals(app.getString(url), page!!.requireArguments().getString("TARGET_URL_KEY"))
        }
    }

    @Test
    fun settingsLegalRowsOpenTheirLinksAndTrackTheClick() {
        // Consent is stored before start, so tracking is on when the rows are clicked; each click
        // must open its URL with ACTION_VIEW and log one navigationClick.
        SpConsentLib.storeConsent(app, listOf(ConsentPurpose.analytics()))
        val main = start().get()
        val settings = settings(main)
        mapOf(R.id.termsItem to R.string.settings_terms_url, R.id.privacyPolicyItem to R.string.settings_privacy_policy_url,
            R.id.cookiesPolicyItem to R.string.settings_cookies_policy_link, R.id.termsConditionsItem to R.string.settings_terms_condition_link
        ).forEach { (id, url) ->
            val tracked = loggedEvents().size
            row(settings, id).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.getString(url), intent.dataString)
            // drop(tracked) keeps only the events from this click; single() fails on none or on
            // more than one.
            assertEquals("navigationClick", loggedEvents().drop(tracked).single().name)
        }
    }

    @Test
    fun settingsPrivacyRowStoresWhatThePrivacyManagerAnswers() {
        val main = start().get()
        val settings = settings(main)
        // The consent is stored before the click; after the click the analytics vendor must count
        // as accepted.
        SpConsentLib.storeConsent(app, listOf(ConsentPurpose.analytics()))
        row(settings, R.id.privacySettingsItem).performClick()
        assertTrue(Prefs.isVendorAccepted(app, ConsentPurpose.analytics()))

        // Once the screen is left, the library calls it back no more.
        val fragment = main.screen as SettingsFragment
        // After going back the fragment is waited for until it is no longer added.
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.runUntil { true.takeIf { !fragment.isAdded } }
        // The lazy consentManager is read by reflection through the backing field Kotlin names
        // consentManager$delegate; if the property is renamed or stops being lazy,
        // getDeclaredField throws. Loading the privacy manager on a detached fragment must then
        // not throw: the test passes if the call returns.
        @Suppress("UNCHECKED_CAST")
        val library = SettingsFragment::class.java.getDeclaredField("consentManager\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<SpConsentLib>
        library.value.loadPrivacyManager("PRIVACY_MANAGER_ID", CampaignType.GDPR)
    }
}
