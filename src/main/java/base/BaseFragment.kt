package base

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.extensions.notificationSettingsIntent
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import event.home.EventHomeFragment2.PageType
import java.util.Date

/** Base of the app's screens: opens the other screens through the host activity's navigator. */
open class BaseFragment : Fragment() {

    /**
     * Only valid while attached to a BaseActivity. requireActivity throws when detached, and the
     * cast fails in any other activity.
     */
    protected val navigator get() = (requireActivity() as BaseActivity).navigator

    /** Inside the Dorrolin onboarding a page opens in its web view, which watches for the login; elsewhere in the browser. */
    fun openUrl(url: String?) {
        // A null url opens nothing.
        if (url == null) return
        if (activity is DorrolinOnboardingActivity) navigator.navigateToWebPage(url)
        else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Starts the installed app, or its store page when it is not installed. */
    fun openApp(packageName: String) {
        // A null launch intent also covers an installed app without a launcher entry, which then
        // falls back to the store link.
        startActivity(requireContext().packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    /**
     * The check-in dates and time zone default to null, and check-in defaults to off.
     */
    fun openArticle(articleId: String?, startCheckInDate: Date? = null, endCheckInDate: Date? = null,
                    timeZone: String? = null, showCheckIn: Boolean = false) =
            navigator.navigateToArticle(articleId, startCheckInDate, endCheckInDate, timeZone, showCheckIn = showCheckIn)

    /**
     * A null raceId opens nothing.
     */
    fun openSchedule(raceId: String?, pageType: PageType, locale: String) {
        if (raceId != null) navigator.navigateToRaceInfo(raceId, pageType, locale)
    }

    /**
     * A null raceId opens nothing.
     */
    fun openEventInfo(raceId: String?, pageType: PageType, @StringRes title: Int) {
        if (raceId != null) navigator.navigateToRaceDetail(raceId, pageType, title)
    }

    fun openEventMap(pageType: PageType, @StringRes title: Int) = navigator.navigateToEventMap(pageType, title, null)

    fun showMapImage(url: String, pageType: PageType, @StringRes title: Int) = navigator.navigateToStaticMap(url, pageType, title)

    fun openDriverOfTheDay(raceId: String) = navigator.navigateToDotd(raceId)

    fun openDorrolinArticles(showCheckIn: Boolean) = navigator.navigateToDorrolinArticles(showCheckIn)

    fun openDorrolin(dorrolinModel: DorrolinModel) = navigator.navigateToDorrolin(dorrolinModel)

    /** Goes on to the waiver form for the given number of children. */
    fun openWaiver(numberOfChildren: Int) = navigator.navigateToWaiver(numberOfChildren)

    /** Opens the QR passes screen. */
    fun openQrCode() = navigator.navigateToQrCode()

    /**
     * The settings intent is given this app's package name and uid.
     */
    fun openNotificationSettings() =
            startActivity(notificationSettingsIntent(requireContext().packageName, requireContext().applicationInfo.uid))
}
