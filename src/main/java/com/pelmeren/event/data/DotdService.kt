/*
 * Retrofit endpoints for polls: a GET for polls matching a season and meeting country, and a JSON
 * POST that records a vote for one poll.
 */
package com.pelmeren.event.data

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DotdService {
    @GET("v1/polls")
    fun getCurrentPoll(
            @Query("seasonId") seasonId: String,
            @Query("meetingCountryCode") meetingCountryCode: String
    ): Single<PollResponse>

    /**
     * The body carries the device and option ids.
     */
    @POST("v1/polls/{pollId}/vote")
    @Headers("Content-Type: application/json", "CF-Connecting-IP: localhost")
    fun castVote(@Path("pollId") pollId: String, @Body requestBody: PollVoteRequestBody): Single<PollVoteResponse>
}
