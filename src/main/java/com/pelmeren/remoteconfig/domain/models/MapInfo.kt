package com.pelmeren.remoteconfig.domain.models

/**
 * How a map is shown: an interactive map, a link or a plain image.
 */
interface MapInfo {
    /**
     * All three sources below are nullable; mapType tells which one to read.
     */
    val mapType: MapType
    val interactiveMap: InteractiveMap?
    val link: String?
    val image: String?
}
