/*
 * Holds read-only waiver text, language, event ID and adult age with adult and child waivers.
 */
package com.pelmeren.event.data.dorrolin.model

class WaiverModel(
    val adultAge: Int,
    val eventID: String,
    val lang: String,
    val waiver:String,
    val adultWaiver: AdultWaiverModel,
    val childWaiver: ChildWaiverModel
)
