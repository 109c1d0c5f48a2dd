/*
 * Holds Android-specific paddock club map entries as string maps, empty by default.
 */
package com.pelmeren.event.data

class PaddockClubMapInfo(
    val android: Array<Map<String, String>> = arrayOf()
)
