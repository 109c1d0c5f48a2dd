/*
 * Declares the Retrofit endpoints for agreements, waivers and children. Each one takes the
 * year-prefixed event id as a path segment, and all but the waiver list also take the token as an
 * Authorization header.
 */
package com.pelmeren.event.data.dorrolin

import com.pelmeren.event.data.dorrolin.model.ApiChildList
import com.pelmeren.event.data.dorrolin.model.ApiDorrolinModel
import com.pelmeren.event.data.dorrolin.model.WaiverApiModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface DorrolinService {
    @GET("getAgreement/{eventId}")
    fun getAgreement(@Header("Authorization") token: String, @Path("eventId") eventId: String): Single<ApiDorrolinModel>

    @PUT("putPersonAgreement/{eventId}")
    fun postWaiver(
        @Header("Authorization") token: String,
        @Path("eventId") eventId: String,
        @Body body: ApiDorrolinModel
    ): Single<ApiDorrolinModel>

    /**
     * The only endpoint sent without an Authorization header.
     */
    @GET("getWaivers/{eventId}")
    fun getWaivers(@Path("eventId") eventId: String): Single<List<WaiverApiModel>>

    /**
     * Returns Completable, so any response body is ignored and only success or error reaches the
     * caller.
     */
    @PUT("putChildAgreement/{eventId}")
    fun postChild(
        @Header("Authorization") token: String,
        @Path("eventId") eventId: String,
        @Body body: ApiChildList
    ): Completable
}
