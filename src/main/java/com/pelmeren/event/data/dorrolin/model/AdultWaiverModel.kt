/*
 * Read-only adult agreement texts built from the API by WaiverMapper.
 */
package com.pelmeren.event.data.dorrolin.model

class AdultWaiverModel(
    val leaderBoardAgreement: String,
    val emailResultsAgreement: String,
    val legal: String,
    val subtitle: String,
    val title: String
)
