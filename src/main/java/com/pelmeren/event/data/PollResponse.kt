/*
 * Wraps a status string and a list of polls, both empty by default.
 */
package com.pelmeren.event.data

class PollResponse(
    val status: String = "",
    val data: List<Poll> = emptyList()
)
