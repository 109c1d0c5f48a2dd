package com.pelmeren.event.data

interface EventDataSource {
    /**
     * Both timeframeFrom and eventType may be null.
     */
    suspend fun getEvents(seasonId: String, countryCode: String, timeframeFrom: String?, eventType: String?): Schedule
}
