/*
 * Request body for unregisterDevice, carrying the device id and its authentication key.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1UnregisterDeviceBody(
    @SerializedName("DeviceId") var deviceId: String,
    @SerializedName("AuthenticationKey") var authenticationKey: String
)
