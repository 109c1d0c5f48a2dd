/*
 * Device entry sent on registration. Only DeviceId must be given, because both type codes default
 * to the shared constants 16 and 1000.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountRegisterDeviceBodyModel(
    @SerializedName("DeviceId") var deviceId: String,
    @SerializedName("DeviceTypeCode") val deviceTypeCode: Int = DEVICE_TYPE_CODE,
    @SerializedName("PhysicalDeviceTypeCode") val physicalDeviceTypeCode: Int = PHYSICAL_DEVICE_TYPE_CODE
)
