/*
 * Groups mutable waiver text, language, event ID and adult age with adult and child agreements.
 */
package com.pelmeren.event.data.dorrolin.model

class WaiverApiModel(
    var adultAge: Int,
    var eventID: String,
    var lang: String,
    var waiver:String,
    var adultAgreement: AdultWaiverApiModel,
    var childAgreement: ChildWaiverApiModel
)
