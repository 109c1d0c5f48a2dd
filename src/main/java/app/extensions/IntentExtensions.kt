package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent

/**
 * The system screen of this app's notification settings.
 */
fun notificationSettingsIntent(packageName: String, uid: Int): Intent =
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        .putExtra("app_package", packageName)
        .putExtra("app_uid", uid)

/**
 * Opens [url] in a custom tab with the given toolbar colours.
 */
fun openCustomTab(context: Context, url: String, toolbarColor: Int, secondaryToolbarColor: Int) {
    // launchUrl starts an activity, so it throws ActivityNotFoundException when nothing on the
    // device can open the url.
    CustomTabsIntent.Builder()
        .setToolbarColor(toolbarColor)
        .setSecondaryToolbarColor(secondaryToolbarColor)
        .build()
        .launchUrl(context, Uri.parse(url))
}
