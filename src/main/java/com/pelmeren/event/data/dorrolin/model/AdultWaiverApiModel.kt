/*
 * Adult agreement texts as received from the API, with mutable fields.
 */
package com.pelmeren.event.data.dorrolin.model

class AdultWaiverApiModel(
    var leaderboardAgreement: String,
    var emailResultsAgreement: String,
    var legal: String,
    var subtitle: String,
    var title: String
)
