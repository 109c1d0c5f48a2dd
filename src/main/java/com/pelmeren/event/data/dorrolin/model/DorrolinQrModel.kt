/*
 * Holds person and event IDs, optional adult and minor entries, and two values Gson reads from the
 * keys QRTimestamp and Chk.
 */
package com.pelmeren.event.data.dorrolin.model

import com.google.gson.annotations.SerializedName

class DorrolinQrModel(
    val personID: String,
    val eventID: String,
    var adult: DorrolinQrPersonModel? = null,
    var minor: DorrolinQrPersonModel? = null,
    @SerializedName("QRTimestamp") val qrTimestamp: Long,
    @SerializedName("Chk") val chk: String,
)
