/*
 * The three ways a map can be shown, read as MapInfo.mapType.
 */
package com.pelmeren.remoteconfig.domain.models

enum class MapType { INTERACTIVE, LINK, IMAGE }
