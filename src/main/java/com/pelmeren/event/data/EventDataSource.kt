/*
 * Contract for a suspending load of the schedule for the given parameters.
 */
package com.pelmeren.event.data

interface EventDataSource {
    suspend fun getEvents(apiKey: String, contentType: String, fomId: String, locale: String): Schedule
}
