/*
 * Declares a Retrofit HTTP API with four POST calls for a subscriber account: register or
 * unregister a device, log in by device, and fetch subscriber data. Every call sends the apikey
 * and CD-SystemId headers. registerDevice, unregisterDevice and getSubscriber also send
 * CD-SessionId, while silentLogin takes its authentication key in the body instead. Results come
 * back as RxJava Single or Completable.
 */
package com.pelmeren.event.data.account

import com.pelmeren.event.data.account.model.ApiF1AccountRegisterDeviceBody
import com.pelmeren.event.data.account.model.ApiF1AccountResponse
import com.pelmeren.event.data.account.model.ApiF1AccountSilentLogInBody
import com.pelmeren.event.data.account.model.ApiF1SubscriberData
import com.pelmeren.event.data.account.model.ApiF1UnregisterDeviceBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface F1AccountService {

    /**
     * The only call that sends CD-DeviceType, and it passes an Int as the header value.
     */
    @POST("v1/account/subscriber/registerDevice")
    fun registerDevice(
        @Header("apikey") apiKey: String, @Header("CD-SystemId") systemId: String,
        @Header("CD-SessionId") sessionId: String,
        @Header("CD-DistributionChannel") distChannelId: String,
        @Header("CD-DeviceType") deviceType: Int,
        @Body body: ApiF1AccountRegisterDeviceBody
    ): Single<ApiF1AccountResponse>

    /**
     * Returns Completable, so it only signals success or error and ignores any response body.
     */
    @POST("v1/account/Subscriber/UnregisterDevice")
    fun unregisterDevice(
        @Header("apikey") apiKey: String, @Header("CD-SystemId") systemId: String,
        @Header("CD-SessionId") sessionId: String,
        @Header("CD-DistributionChannel") distChannelId: String,
        @Body body: ApiF1UnregisterDeviceBody
    ): Completable

    @POST("v1/account/subscriber/RetrieveSubscriber")
    fun getSubscriber(
        @Header("apikey") apiKey: String, @Header("CD-SystemId") systemId: String,
        @Header("CD-SessionId") sessionId: String
    ): Single<ApiF1SubscriberData>

    @POST("v2/account/subscriber/authenticate/by-device")
    fun silentLogin(@Header("apikey") apiKey: String, @Header("CD-SystemId") systemId: String, @Body body: ApiF1AccountSilentLogInBody): Single<ApiF1AccountResponse>
}
