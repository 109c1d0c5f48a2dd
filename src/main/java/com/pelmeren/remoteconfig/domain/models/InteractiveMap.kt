/*
 * Interactive map data: Android camera and overlay settings, optional poi.
 */
package com.pelmeren.remoteconfig.domain.models

interface InteractiveMap {
    val android: InteractiveMapAndroid
    val poi: String?
}
