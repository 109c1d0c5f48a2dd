/*
 * Sends screen view timings to a Snowplow collector when analytics consent was given at
 * construction. Each trackView call reports the previous screen, not the given one: lastScreen,
 * shared across instances, holds the screen being timed, and the next call measures its duration
 * and emits a self-describing event. Without consent the tracker stays null and tracking does
 * nothing, though lastScreen still advances.
 */
package app.support

import android.content.Context
import app.consent.ConsentPurpose
import com.pelmeren.event.data.Prefs
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import util.InstallationId

class AnalyticsTracker(private val context: Context, private val uri: String) {
    companion object {
        /**
         * Kept in the companion object, so a fresh tracker built for each call still sees the
         * screen recorded by an earlier one.
         */
        private var lastScreen: ScreenEvent? = null
    }

    private var tracker: Tracker? = null

    init {
        // Consent is checked only here; consent given later has no effect on this instance.
        if (Prefs.isVendorAccepted(context, ConsentPurpose.analytics())) {
            initTracker()
        }
    }

    private fun initTracker() {
        val identity = InstallationId.fromFilesDir(context.filesDir)
        val emitter = Emitter.EmitterBuilder(uri, context).build()
        val subject = Subject.SubjectBuilder().context(context).build()

        subject.setUserId(identity)

        tracker = Tracker.TrackerBuilder(emitter, "Android", context.packageName, context)
            .sessionContext(true)
            .geoLocationContext(true)
            .mobileContext(true)
            .lifecycleEvents(true)
            .subject(subject)
            .build()
    }

    fun trackView(screen: ScreenEvent) {
        lastScreen?.let {
            // E.g. a screen started at 1000 ms with the clock now at 4500 ms gives 3500.
            val duration = (System.currentTimeMillis() - it.startTime).toInt()
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // the pattern ends in a literal 'Z', so format in UTC
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val formattedStartTime: String = formatter.format(it.startTime)
            val data = mutableMapOf(
                "name" to it.name,
                "duration" to duration,
                "startTime" to formattedStartTime
            )
            it.contentId?.let { contentId ->
                data["contentId"] = contentId
            }

            it.contentDescription?.let { contentDescription ->
                data["contentDescription"] = contentDescription
            }

            val sdj = SelfDescribingJson("iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0", data)

            tracker?.track(SelfDescribing.builder().eventData(sdj).build())
        }

        lastScreen = screen
    }
}
