package com.pelmeren.remoteconfig.domain.models

/**
 * Dates and assets of one part of a grand prix; startDate and endDate are yyyy-MM-dd in timezone.
 */
interface RaceInfo {
    /**
     * Parse both dates in timezone, not the device zone, or the day can shift.
     */
    val startDate: String
    val endDate: String
    val timezone: String
    val fomId: String
    val articleTag: String?
    val headerImage: String
    val trackOutline: String
    val mapInfo: MapInfo
    val flag: String?
    val rules: String?
    val tickets: String?
    val store: Map<String, String>?
    val localInfo: LocalInfo?
}
