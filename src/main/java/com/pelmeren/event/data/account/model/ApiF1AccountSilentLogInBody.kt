/*
 * Request body for silentLogin, carrying the device id, distribution channel and an authentication
 * key.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountSilentLogInBody(
    @SerializedName("DeviceId") var deviceId: String,
    @SerializedName("DeviceTypeCode") val deviceTypeCode: Int = DEVICE_TYPE_CODE,
    @SerializedName("DistributionChannel") var distributionChannel: String,
    @SerializedName("AuthenticationKey") var authenticationKey: String
)
