/*
 * Maps a device's JSON AuthenticationKey, which stays null when the key is absent.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountDeviceResponse(@SerializedName("AuthenticationKey") var authenticationKey: String? = null)
