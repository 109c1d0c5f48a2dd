/*
 * Child agreement texts from the API, including a notice title and subtitle.
 */
package com.pelmeren.event.data.dorrolin.model

class ChildWaiverApiModel(
    var leaderboardAgreement: String,
    var legal: String,
    var subtitle: String,
    var title: String,
    var noticeSubtitle: String,
    var noticeTitle: String
)
