/*
 * Declares the same schedule endpoint twice, once returning an RxJava Observable and once as a
 * suspend function, with identical header and query parameters.
 */
package com.pelmeren.event.data

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface EventService {

    /**
     * Entries come back ordered by startTime, with fomId sent as the fields.fomRaceId[in] filter
     * and the key as an apiKey header.
     */
    @GET("/v1/contentful/entries?&order=fields.startTime")
    fun getSchedule(@Header("apiKey") apiKey: String,
                    @Query("content_type") contentType: String,
                    @Query("fields.fomRaceId[in]") fomId: String,
                    @Query("locale") locale: String): Observable<Schedule>

    @GET("/v1/contentful/entries?&order=fields.startTime")
    suspend fun getScheduleCoroutine(@Header("apiKey") apiKey: String,
                    @Query("content_type") contentType: String,
                    @Query("fields.fomRaceId[in]") fomId: String,
                    @Query("locale") locale: String): Schedule
}
