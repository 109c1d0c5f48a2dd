package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.RaceInfo

/**
 * Representation of an *RaceInfo* object provided by the API.
 *
 * @see [com.pelmeren.remoteconfig.domain.models.RaceInfo]
 */
data class ApiRaceInfo(
    override val startDate: String,
    override val endDate: String,
    override val timezone: String,
    override val fomId: String,
    override val articleTag: String?,
    override val headerImage: String,
    override val trackOutline: String,
    override val mapInfo: ApiMapInfo,
    override val flag: String?,
    override val rules: String?,
    override val tickets: String?,
    override val store: Map<String, String>?,
    override val localInfo: ApiLocalInfo?,
) : RaceInfo
