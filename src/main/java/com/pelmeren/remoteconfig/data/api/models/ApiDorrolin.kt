package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.Dorrolin

/**
 * Holds the dorrolin settings of a grand prix as received from the config.
 */
data class ApiDorrolin(
    override val adultAge: Int,
    override val enable: Boolean,
    override val enableCheckIn: Boolean,
) : Dorrolin
