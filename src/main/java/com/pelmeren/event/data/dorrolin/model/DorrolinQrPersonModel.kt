/*
 * Describes one person in the QR data: names, two age flags, language and three optional consent
 * values.
 */
package com.pelmeren.event.data.dorrolin.model

class DorrolinQrPersonModel(
    val firstname: String,
    val lastname: String,
    val isOver21: Boolean,
    val isOver18: Boolean,
    val leaderboardAgree: Long? = null,
    val emailResultsAgree: Long? = null,
    val healthAgree: Long? = null,
    val lang: String,
)
