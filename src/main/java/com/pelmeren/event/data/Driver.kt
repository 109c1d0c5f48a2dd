/*
 * Immutable driver record in which only id is required; label defaults to empty, nameReversed to
 * false, and the rest to null.
 */
package com.pelmeren.event.data

class Driver(
    val id: String,
    val label: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val teamId: String? = null,
    val teamName: String? = null,
    val teamColour: String? = null,
    val driverId: String? = null,
    val number: Int? = null,
    val driverTla: String? = null,
    val headshotURL: String? = null,
    val bodyshotURL: String? = null,
    val flagURL: String? = null,
    val nameReversed: Boolean = false
)
