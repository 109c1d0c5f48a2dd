/*
 * Describes one poll for a meeting: season, meeting, validity window as strings, driver options,
 * winner and vote total. deleted defaults to true, and state is the only mutable field.
 */
package com.pelmeren.event.data

class Poll(
    val id: String,
    val seasonId: Int = 0,
    val meetingNumber: Int = 0,
    val meetingCountryCode: String? = null,
    val grandPrixName: String? = null,
    val label: String? = null,
    val publishResult: Boolean = false,
    val createdAt: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val imageUrl: String? = null,
    val deleted: Boolean = true,
    val options: List<Driver> = emptyList(),
    val winner: Driver? = null,
    val totalVotes: Int? = null,

    val active: Boolean = false,
    var state: String? = null
)
