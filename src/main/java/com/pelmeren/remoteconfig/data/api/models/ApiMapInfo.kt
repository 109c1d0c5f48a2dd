package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.MapInfo
import com.pelmeren.remoteconfig.domain.models.MapType

/**
 * Representation of an *MapInfo* object provided by the API.
 *
 * @see [MapInfo]
 */
data class ApiMapInfo(
    override val mapType: MapType,
    override val interactiveMap: ApiInteractiveMap?,
    override val link: String?,
    override val image: String?,
) : MapInfo
