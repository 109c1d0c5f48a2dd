package model

import com.sourcepoint.cmplibrary.exception.CampaignType
import org.json.JSONObject

/**
 * The consent of one campaign as a response body gives it.
 */
data class CampaignConsent(
    val body: JSONObject,
    val userConsent: String,
    val uuid: String,
    val localState: String,
    val type: CampaignType
)
