/*
 * Retrofit API that downloads config.json as a raw body, sending the key in the X-API-KEY header.
 */
package com.pelmeren.remoteconfig.data.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header

interface F1RemoteConfigService {
    @GET("config.json")
    suspend fun getRemoteConfig(@Header("X-API-KEY") apiKey: String): ResponseBody
}
