package com.pelmeren.remoteconfig.domain.models

/**
 * Dorrolin settings of a grand prix: the adult age of its waivers and whether it and its check-in
 * are on.
 */
interface Dorrolin {
    val adultAge: Int
    val enable: Boolean
    /**
     * Check-in has its own switch, separate from enable.
     */
    val enableCheckIn: Boolean
}
