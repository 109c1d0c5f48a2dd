/*
 * Navigation helper bound to one BaseActivity. Most methods build a fragment, often through an
 * argument builder, and hand it to replaceFragment. That method sets the orientation, optionally
 * clears the back stack, and swaps the fragment into R.id.main_fragment under one shared tag.
 * Screens opened with clearBackStack become the new root and are not pushed; all others are
 * pushed, so Back returns to the previous screen. Onboarding is instead started as an activity for
 * a result. Exceptions during a transaction are swallowed, so a failed navigation leaves the
 * current screen in place.
 */
package app.navigation

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import app.args.PoiFragment
import app.args.ImageFragment
import app.args.ImageFragmentArgs
import app.args.PoiFragmentArgs
import app.dorrolin.privacy.DorrolinPrivacyFragment
import app.galsatix.GalsaTixFragment
import app.racedetail.RaceDetailFragmentBuilder
import arguments.ArticleFragment
import arguments.ArticleFragmentBuilder
import base.BaseActivity
import com.pelmeren.event.R
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.ui.onboarding.OnboardingActivity
import dotd.DotdFragmentBuilder
import event.home.EventHomeFragment
import event.home.EventHomeFragment2
import dorrolin.DorrolinOnboardingFragment
import dorrolin.DorrolinWebViewFragment
import dorrolin.articles.DorrolinArticlesFragment
import dorrolin.qrcode.QrCodeFragment
import dorrolin.waiver.DorrolinOnboardingPartyFragment
import dorrolin.waiver.WaiverFragment
import schedule.ScheduleFragmentBuilder
import settings.SettingsFragment
import java.util.Date

class FragmentNavigator(private val baseActivity: BaseActivity) {

    companion object {
        /**
         * Request code for every activity launched through startActivity, so the result reaches
         * baseActivity under this code.
         */
        private const val FRAGMENT_RELOAD_REQUEST_CODE = 11011
        /**
         * Used both as the fragment tag and as the back-stack entry name, so every screen shares
         * it.
         */
        private const val CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG"
    }

    private fun startActivity(activityClass: Class<*>) {
        val intent = Intent(baseActivity, activityClass)
        baseActivity.startActivityForResult(intent, FRAGMENT_RELOAD_REQUEST_CODE)
    }

    private fun replaceFragment(fragment: Fragment, clearBackStack: Boolean = false, allowRotation: Boolean = false) {
        try {
            // The orientation is locked to portrait unless the caller allows rotation, and it is
            // set before the transaction.
            baseActivity.requestedOrientation = if (allowRotation) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            if (clearBackStack) {
                // Clearing happens first, so the new fragment ends up as the only screen.
                this.clearBackStack()
            }

            val transaction = baseActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.main_fragment, fragment, CURRENT_FRAGMENT_TAG)
            // Root screens are not pushed, so Back does not return past them to a cleared screen.
            if (!clearBackStack) {
                transaction.addToBackStack(CURRENT_FRAGMENT_TAG)
            }
            // commit() runs asynchronously. It throws IllegalStateException after the activity has
            // saved its state; that and any other exception are swallowed, and the navigation is
            // dropped.
            transaction.commit()
        } catch (e: Exception) {
            // Ignore
        }
    }

    // Pops every entry currently on the back stack
    fun clearBackStack() {
        // The entry count is read once, and that many pops run. With a count of 0, the range 1..0
        // is empty and nothing is popped.
        for (i in 1..baseActivity.supportFragmentManager.backStackEntryCount) {
            try {
                // Each pop runs synchronously before the next. An IllegalStateException from one
                // pop is caught on its own, so the loop continues.
                baseActivity.supportFragmentManager.popBackStackImmediate()
            } catch (e: IllegalStateException) {
                // Swallow to prevent crash
            }
        }
    }

    fun navigateTo(target: NavigationTarget) {
        when (target) {
            NavigationTarget.ARTICLE -> replaceFragment(ArticleFragment())
            // The event home is treated as a root screen, so it clears the back stack.
            NavigationTarget.EVENT -> replaceFragment(EventHomeFragment(), clearBackStack = true)
            NavigationTarget.EVENT_MAP -> replaceFragment(PoiFragment())
            // Onboarding is a separate activity, not a fragment, and is started for a result with
            // FRAGMENT_RELOAD_REQUEST_CODE.
            NavigationTarget.ONBOARDING -> startActivity(OnboardingActivity::class.java)
            // The schedule of the selected grand prix, in the locale chosen for its circuit.
            NavigationTarget.SCHEDULE -> replaceFragment(GrandPrixModel.getGrandPrixModel(baseActivity, Prefs.getSelectedGP(baseActivity)).let {
                // The selected grand prix is read from Prefs on each call, so the schedule follows
                // the current selection. The page type is always HOME.
                ScheduleFragmentBuilder(Prefs.getCircuitLocale(baseActivity, it.assetSuffix), it.raceInfo.fomId, EventHomeFragment2.PageType.HOME, it.raceInfo.timezone).build()
            })
            NavigationTarget.SETTINGS -> replaceFragment(SettingsFragment())
            NavigationTarget.STATIC_MAP -> replaceFragment(ImageFragment())
        }
    }

    enum class NavigationTarget {
        ARTICLE, EVENT, EVENT_MAP, ONBOARDING, SCHEDULE, SETTINGS, STATIC_MAP
    }

    @Suppress("LongParameterList")
    fun navigateToArticle(
            id: String? = null,
            startDate: Date? = null,
            endDate: Date? = null,
            timeZoneId: String? = null,
            event: Event? = null,
            pageType: String? = null,
            showCheckIn: Boolean = false
    ) {
        // Only non-null arguments are set, so the builder's defaults apply to the rest.
        // showCheckIn is always set because it defaults to false.
        val fragment = ArticleFragmentBuilder()
                .apply {
                    if (id != null) setId(id)
                    if (startDate != null) setStartDate(startDate)
                    if (endDate != null) setEndDate(endDate)
                    if (timeZoneId != null) setTimezone(timeZoneId)
                    if (event != null) setEvent(event)
                    if (pageType != null) setPageType(pageType)
                    setShowCheckIn(showCheckIn)
                }.build()
        replaceFragment(fragment)
    }

    fun navigateToDorrolinArticles(showCheckIn: Boolean) {
        replaceFragment(DorrolinArticlesFragment.newInstance(showCheckIn))
    }

    fun navigateToDotd(gp: String) {
        val fragment = DotdFragmentBuilder(gp).build()
        replaceFragment(fragment)
    }

    fun navigateToDorrolinOnboarding() {
        // The onboarding screens pass true to clear the back stack, so Back cannot return to
        // earlier screens.
        replaceFragment(DorrolinOnboardingFragment.newInstance(), true)
    }

    fun navigateToDorrolinOnboardingParty() {
        replaceFragment(DorrolinOnboardingPartyFragment.create(), true)
    }

    fun navigateToDorrolin(dorrolinModel: DorrolinModel) {
        replaceFragment(DorrolinPrivacyFragment.newInstance(dorrolinModel))
    }

    fun navigateToQrCode() {
        replaceFragment(QrCodeFragment.newInstance())
    }

    fun navigateToWebPage(targetUrl: String) {
        replaceFragment(DorrolinWebViewFragment.newInstance(targetUrl))
    }

    fun navigateToWaiver(numberOfChildren: Int = 0, isAddAChild: Boolean = false, clearStack: Boolean = false) {
        // The waiver is pushed unless clearStack is true. numberOfChildren defaults to 0.
        replaceFragment(WaiverFragment.newInstance(numberOfChildren, isAddAChild), clearStack)
    }

    fun navigateToRaceDetail(gp: String, state: EventHomeFragment2.PageType, title: Int?) {
        val fragment = RaceDetailFragmentBuilder(gp, state)
                .apply {
                    // A null title leaves the builder's own default in place.
                    if (title != null) this.title = title

                }.build()
        replaceFragment(fragment)
    }

    fun navigateToEventMap(state: EventHomeFragment2.PageType, title: Int?, poiState: EventHomeFragment2.PageType?) {
        // title and poiState are optional, and each is applied only when non-null.
        val fragment = PoiFragmentArgs(state)
                .apply {
                    if (title != null) setTitle(title)
                    if (poiState != null) setPoiState(poiState)
                }.build()
        replaceFragment(fragment)
    }

    fun navigateToPoi(poi: POI?, pageType: String, raceName: String) {
        // A null POI makes this call a no-op: nothing is navigated and no error is raised.
        if (poi != null) {
            // Reuses the article screen, configured with a point of interest, page type and race
            // name instead of an article id.
            val fragment = ArticleFragmentBuilder()
                    .setPointOfInterest(poi)
                    .setPageType(pageType)
                    .setRaceName(raceName)
                    .build()
            replaceFragment(fragment)
        }
    }

    fun navigateToRaceInfo(raceId: String, state: EventHomeFragment2.PageType, locale: String) {
        replaceFragment(GalsaTixFragment.newInstance(raceId, state, locale))
    }

    fun navigateToStaticMap(mapResource: String, state: EventHomeFragment2.PageType, title: Int?) {
        // The map resource and page type are required; the title is applied only when given.
        val fragment = ImageFragmentArgs(mapResource, state)
                .apply {
                    if (title != null) setTitle(title)
                }.build()
        replaceFragment(fragment)
    }
}
