/*
 * Holds map coordinates, bearing, width, default zoom and optional image and overlay strings; only
 * lat, lon and width can be changed.
 */
package com.pelmeren.event.data

class AndroidMapInfo(
        var lat: Double,
        var lon: Double,
        val bearing: Double,
        var width: Double,
        val defaultZoom: Double,
        val image: String? = null,
        val overlay: String? = null
)
