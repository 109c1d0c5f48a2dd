/*
 * Fetches a schedule through the suspending Retrofit call, running it on the injected io
 * dispatcher, with no caching or checksum comparison.
 */
package com.pelmeren.event.data

import common.CoroutineDispatchers

import kotlinx.coroutines.withContext

class EventRepository(private val eventService: EventService, private val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()) : EventDataSource {

    override suspend fun getEvents(apiKey :String, contentType: String, fomId: String, locale: String): Schedule {
        return withContext(coroutineDispatchers.io){
            eventService.getScheduleCoroutine(apiKey, contentType, fomId, locale)
        }
    }
}
