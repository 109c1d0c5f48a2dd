/*
 * Request body for casting a poll vote; platform defaults to ANDROID.
 */
package com.pelmeren.event.data

class PollVoteRequestBody (
    val deviceId: String,
    val pollOptionId: String,
    val platform: String = "ANDROID",
)
