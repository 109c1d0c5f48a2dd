/*
 * Read-only child agreement texts, mapped from ChildWaiverApiModel by WaiverMapper.
 */
package com.pelmeren.event.data.dorrolin.model

class ChildWaiverModel(
    val leaderBoardAgreement: String,
    val legal: String,
    val subtitle: String,
    val title: String,
    val noticeSubtitle: String,
    val noticeTitle: String
)
