/*
 * Declares parsing of a response body into consent, campaign or whole-body models, each returned
 * wrapped in Either.
 */
package consent

import com.sourcepoint.cmplibrary.exception.CampaignType
import functional.Either
import model.CampaignConsent
import model.ParsedBody
import model.ParsedConsent

interface BodyParser {

    // receiver for the createParser() factory
    companion object

    fun parseConsent(body: String): Either<ParsedConsent>
    fun parseCampaign(body: String, campaignType: CampaignType): Either<CampaignConsent>
    fun parseBody(body: String): Either<ParsedBody>
}
