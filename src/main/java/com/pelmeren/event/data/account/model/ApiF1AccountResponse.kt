/*
 * Reply model for registerDevice and silentLogin. Every field is nullable and defaults to null, so
 * any absent key stays null.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountResponse(
    @SerializedName("PhysicalDevice") var physicalDevice: ApiF1AccountDeviceResponse? = null,
    @SerializedName("SessionId") var sessionId: String? = null,
    @SerializedName("AuthenticationKey") var authenticationKey: String? = null,
    var data: ApiF1AccountDataResponse? = null,
    @SerializedName(value = "SessionSummary", alternate = ["Subscriber"]) var accountModel: ApiF1AccountPersonResponse? = null
)
