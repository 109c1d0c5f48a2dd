package app.support

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.extensions.toDate
import logging.Logger
import com.auth0.android.jwt.JWT
import com.pelmeren.event.R
import com.pelmeren.event.data.Languages
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.math.BigInteger
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Name and attributes of the last event sent to Firebase; used only to drop an immediate repeat.
 */
private var lastEvent: String? = null
private var lastBundle: Bundle? = null

object AppUtils {

/**
 * Clears all cookies from our cookie storage engine
 */
fun clearCookies() {
    val cookieManager = CookieManager.getInstance()
    // Null skips the completion callback; flush then persists the removal to storage.
    cookieManager.removeAllCookies(null)
    cookieManager.flush()
}

/**
 * Tries to find a suitable translation based on phone's current locale. Falls back to the default language
 */
public fun getLocalizedText(context: Context, textMap: Map<String, String>): String? {
    val locale = Locale.getDefault()

    // Brazil and Portugal try regional Portuguese keys first; other locales match on language code
    // alone. Missing entries fall back to the default language, then to an empty string.
    when {
        locale.country == "BR" -> {
            if (textMap.containsKey("pt_BR")) return textMap["pt_BR"]
            return textMap[Languages.default.language] ?: return ""
        }
        locale.country == "PT" -> {
            if (textMap.containsKey("pt_PT")) return textMap["pt_PT"]
            return textMap[Languages.default.language] ?: return ""
        }
        else -> {
            return if (textMap.containsKey(locale.language)) {
                textMap[locale.language]
            } else {
                textMap[Languages.default.language] ?: return ""
            }
        }
    }
}

/**
 * Gets the month field of a date in a timezone
 */
fun getMonth(date: Date, timezone: String): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Unknown zone IDs resolve to GMT. MONTH is zero-based, so January returns 0.
    calendar.timeZone = TimeZone.getTimeZone(timezone)
    return calendar.get(Calendar.MONTH)
}

/**
 * Checks if date is in dd-MM-yyyy format
 */
fun isValidDate(date: String): Boolean {
    val format = SimpleDateFormat("dd-MM-yyyy")
    // Non-lenient so out-of-range values like 32-01-2020 fail instead of rolling over; trailing
    // text after a valid date is still accepted by parse.
    format.isLenient = false
    try {
        format.parse(date.trim { it <= ' ' })
    } catch (pe: ParseException) {
        return false
    }

    return true
}

/**
 * Gets a Picasso load for an url with the medium image suffix
 */
fun loadMediumImage(context: Context, url: String): RequestCreator {
    Logger.log(url + context.getString(R.string.image_medium_suffix))
    return Picasso.get().load(url + context.getString(R.string.image_medium_suffix))
}

/**
 * Gets a Picasso load for an url with the small tile image suffix
 */
fun loadSmallImage(context: Context, url: String): RequestCreator {
    Logger.log(url + context.getString(R.string.image_small_suffix))
    return Picasso.get().load(url + context.getString(R.string.image_small_suffix))
}

/**
 * Gets the MD5 string of a string
 */
fun md5(text: String): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the value positive; padding restores leading zeros BigInteger drops, e.g. a
    // digest starting 0x0A yields 31 hex digits before padding to 32.
    return BigInteger(1, md.digest(text.toByteArray())).toString(16).padStart(32, '0')
}

/**
 * Tracks an event
 */
fun trackEvent(context: Context?, event: String, attributes: Map<String, String>) {
    // skip event if last recorded event is the same
    var duplicateEvent = true

    // add values to bundle
    val bundle = Bundle()
    for ((key, value) in attributes) {
        bundle.putString(key, value)
    }

    // The name and attributes are compared only against the previous event, so A, B, A logs the
    // second A.
    if (lastBundle == null || event != lastEvent || bundle.keySet().size != lastBundle?.size()) {
        // New event as its name or keyset size has changed
        duplicateEvent = false
    } else {
        // Current and most recent event keysets are identical
        // Check if any values have changed
        for (key in bundle.keySet()) {
            if (lastBundle == null || !lastBundle!!.containsKey(key) ||
                lastBundle?.getString(key) != bundle.getString(key)) {
                // New event because corresponding value to a key has changed
                duplicateEvent = false
            }
        }
    }

    if (!duplicateEvent) {
        // Add event to history, track with firebase
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
            // History moves only when a context was present and Firebase was called.
            lastEvent = event
            lastBundle = bundle
        }

        // Track with Snowplow
        if (event == "page_view") {
            if (context != null) {
                // A page_view without pageName yields a screen with an empty name.
                val screenName = if (attributes.containsKey("pageName")) attributes["pageName"].orEmpty() else ""
                sendSnowplowEvent(context, ScreenEvent(screenName))
            }
        }
    }
}

/**
 * Sends firebase current screen
 */
fun trackScreen(activity: FragmentActivity?, screenName: String) {
    activity?.let { FirebaseAnalytics.getInstance(it).setCurrentScreen(it, screenName, null) }
}

/**
 * Track Snowplow screen
 */
fun sendSnowplowEvent(context: Context, screen: ScreenEvent) {
    // A new tracker per call; the previous screen lives in AnalyticsTracker's companion, so timing
    // spans these calls.
    AnalyticsTracker(context, context.getString(R.string.snowplow_uri)).trackView(screen)
}

/**
 * Loads a Html formatted string into a WebView
 */
fun loadHtmlContent(webView: WebView, content: String) {
    // Loaded as is, with no base URL, so '#' and '%' in the content are not read as URL syntax.
    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
}

/**
 * Parses a string as HTML in legacy mode
 */
fun fromHtml(html: String): Spanned {
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Inflates a view from a resource id
 */
fun inflateView(parent: ViewGroup, resId: Int): View {
    val inflater = LayoutInflater.from(parent.context)
    return inflater.inflate(resId, parent, false)
}

/**
 * Checks if a JWT is present and not expired
 */
fun isJwtValid(token: String?): Boolean {
    if (token.isNullOrEmpty()) return false
    val jwt = JWT(token)
    // Zero leeway: the token counts as expired as soon as its exp time passes.
    return !jwt.isExpired(0)
}

/**
 * Checks if a dd-MM-yyyy birthday lies after the date maxAge years ago
 */
fun isYoungerThan(birthday: String, maxAge: Int): Boolean {
    val birthdayDate = birthday.toDate("dd-MM-yyyy")
    val cal = Calendar.getInstance()
    // E.g. maxAge 18 compares against this moment 18 years ago; a birthday exactly then is not
    // younger.
    cal[Calendar.YEAR] -= maxAge
    return birthdayDate.after(cal.time)
}
}

fun TextView.setLocalizedText(map: Map<String, String>?) {
    // A null map and a missing translation both show empty text.
    val text = if (map != null) AppUtils.getLocalizedText(this.context, map) ?: "" else ""
    this.text = text
}
