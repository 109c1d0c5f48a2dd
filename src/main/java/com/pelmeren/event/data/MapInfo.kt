/*
 * Describes a map by its MapType, with optional static text, Android details, image, URL and
 * article entries.
 */
package com.pelmeren.event.data

import com.pelmeren.remoteconfig.domain.models.MapType

class MapInfo(
    val mapType: MapType,
    val staticInfo: String? = null,
    val android: AndroidMapInfo? = null,
    val image: String? = null,
    val url: String? = null,
    val article: Array<Map<String, String>> = arrayOf()
)
