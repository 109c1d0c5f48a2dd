package com.pelmeren.remoteconfig.domain.models

/**
 * Camera and overlay of the interactive map on Android.
 */
interface InteractiveMapAndroid {
    /**
     * The camera's centre, as latitude and longitude.
     */
    val lat: Double
    val lon: Double
    val bearing: Int
    val width: Int
    val defaultZoom: Double
    val overlay: String
}
