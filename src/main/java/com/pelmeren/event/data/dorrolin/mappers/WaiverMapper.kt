/*
 * Turns API waiver texts into the app's waiver models, giving one WaiverModel per API entry with
 * its adult and child agreement texts mapped alongside. mapWaiverList is the only public entry,
 * and an empty list gives an empty list. Fields are copied unchanged, except that
 * leaderboardAgreement is renamed to leaderBoardAgreement.
 */
package com.pelmeren.event.data.dorrolin.mappers

import com.pelmeren.event.data.dorrolin.model.AdultWaiverApiModel
import com.pelmeren.event.data.dorrolin.model.AdultWaiverModel
import com.pelmeren.event.data.dorrolin.model.ChildWaiverApiModel
import com.pelmeren.event.data.dorrolin.model.ChildWaiverModel
import com.pelmeren.event.data.dorrolin.model.WaiverApiModel
import com.pelmeren.event.data.dorrolin.model.WaiverModel

object WaiverMapper {

    private fun mapAdultWaiver(model: AdultWaiverApiModel): AdultWaiverModel {
        return AdultWaiverModel(
            title = model.title,
            subtitle = model.subtitle,
            legal = model.legal,
            leaderBoardAgreement = model.leaderboardAgreement,
            emailResultsAgreement = model.emailResultsAgreement
        )
    }

    /**
     * Child waivers carry a notice title and subtitle but no email results agreement.
     */
    private fun mapChildWaiver(model: ChildWaiverApiModel): ChildWaiverModel {
        return ChildWaiverModel(
            title = model.title,
            subtitle = model.subtitle,
            leaderBoardAgreement = model.leaderboardAgreement,
            legal = model.legal,
            noticeSubtitle = model.noticeSubtitle,
            noticeTitle = model.noticeTitle
        )
    }

    /**
     * adultAge, eventID, lang and waiver pass through as they are; both agreements are always
     * mapped, so each API entry needs both.
     */
    private fun mapWaiver(model: WaiverApiModel): WaiverModel {
        return WaiverModel(
            adultAge = model.adultAge,
            eventID = model.eventID,
            lang = model.lang,
            waiver = model.waiver,
            adultWaiver = mapAdultWaiver(model.adultAgreement),
            childWaiver = mapChildWaiver(model.childAgreement)
        )
    }

    fun mapWaiverList(waiverApiList: List<WaiverApiModel>): List<WaiverModel> =
        waiverApiList.map { model ->
            mapWaiver(model)
        }
}
