package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.InteractiveMapAndroid

/**
 * Representation of an *InteractiveMapAndroid* object provided by the API.
 *
 * @see [InteractiveMapAndroid]
 */
data class ApiInteractiveMapAndroid(
    override val lat: Double,
    override val lon: Double,
    override val bearing: Int,
    override val width: Int,
    override val defaultZoom: Double,
    override val overlay: String,
) : InteractiveMapAndroid
