// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
// It shows no message: it answers with the consent stored on this device, none at first, so tracking
// stays off until a consent is stored (storeConsent).
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.creation.SpConfig
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import consent.BodyParser
import consent.createParser
import functional.Either
import org.json.JSONArray
import org.json.JSONObject

class SpConsentLib(
    private val activity: Activity,
    private val spConfig: SpConfig,
    private var spClient: SpClient?
) {

    companion object {
        private const val PREFS = "consent_library"

        /** Stores a GDPR choice (the accepted category ids) on this device, as a user's answer to the message would. */
        fun storeConsent(context: Context, acceptedCategories: List<String>) {
            val body = JSONObject().put("userConsent", JSONObject().put("acceptedCategories", JSONArray(acceptedCategories)))
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(CampaignType.GDPR.name, body.toString()).apply()
        }
    }

    /**
     * Unlike Sourcepoint's library, nothing is fetched from its servers; the answer comes straight
     * from this device's preferences.
     */
    fun loadMessage() = answer()

    /** The privacy manager lets the user change the stored choice; here it answers with it. */
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType) = answer()

    fun showView(view: View) {
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** After this the client hears nothing more. */
    fun dispose() {
        spClient = null
    }

    private fun answer() {
        val client = spClient ?: return
        // Only the campaigns of the configuration are answered.
        val body = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(CampaignType.GDPR.name, null)
            ?.takeIf { CampaignType.GDPR in spConfig.campaigns }
        val gdpr = when (val parsed = body?.let { BodyParser.createParser().parseConsent(it) }) {
            null -> null
            is Either.Left -> return client.onError(parsed.error)
            is Either.Right -> SPGDPRConsent(GDPRConsent(
                (parsed.value.userConsent["acceptedCategories"] as? List<*>).orEmpty().map { it.toString() }))
        }
        val consents = SPConsents(gdpr)
        client.onConsentReady(consents)
        client.onSpFinished(consents)
    }
}
