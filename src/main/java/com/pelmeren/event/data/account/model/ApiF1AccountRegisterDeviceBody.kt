/*
 * Request body for registerDevice, which wraps the device under the PhysicalDevice key.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountRegisterDeviceBody(
    @SerializedName("PhysicalDevice") val physicalDevice: ApiF1AccountRegisterDeviceBodyModel
)
