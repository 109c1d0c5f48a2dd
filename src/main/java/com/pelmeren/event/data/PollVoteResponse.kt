/*
 * Response to a poll vote, holding a status and a message.
 */
package com.pelmeren.event.data

class PollVoteResponse (
    val status: String,
    val message: String,
)
