/*
 * Implements BodyParser by running each parse inside attempt and returning its Either. Consent and
 * whole-body parsing go to toParsedConsent and toParsedBody, while campaign parsing reads the JSON
 * here.
 */
package consent

import com.sourcepoint.cmplibrary.exception.CampaignType
import functional.Either
import model.CampaignConsent
import model.ParsedBody
import model.ParsedConsent
import model.getFieldValue
import model.getMap
import model.jsonToMap
import model.mapToJson
import org.json.JSONObject
import parser.toParsedBody
import parser.toParsedConsent
import util.attempt

internal class BodyParserImpl : BodyParser {

    override fun parseConsent(body: String): Either<ParsedConsent> {
        return attempt {
            toParsedConsent(body)
        }
    }

    override fun parseCampaign(body: String, campaignType: CampaignType): Either<CampaignConsent> {
        return attempt {
            val consentResp = JSONObject(body)
            val rawMap = jsonToMap(JSONObject(body))

            val localStateMap = getMap(rawMap, "localState")
            // A body with no localState map gets an empty object, so the stored local state is
            // "{}" rather than absent.
            val localState = localStateMap?.let { mapToJson(it) } ?: JSONObject()

            val consentVendorId = getFieldValue<String>(rawMap, "uuid")
            // a missing uuid is replaced by a placeholder value
            val safeConsentVendorId = consentVendorId ?: "invalid"


            // The body is parsed once more for the stored object. JSONObject.get throws when
            // userConsent is missing, so such a body fails inside attempt.
            CampaignConsent(
                JSONObject(body),
                consentResp.get("userConsent").toString(),
                safeConsentVendorId,
                localState.toString(),
                campaignType
            )
        }
    }

    override fun parseBody(body: String): Either<ParsedBody> {
        return attempt {
            toParsedBody(body)
        }
    }
}
