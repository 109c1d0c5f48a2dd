package com.pelmeren.event.data.dorrolin.model

/**
 * Wraps DorrolinQrModel under a single data field.
 */
class DorrolinQrCoreModel(
    val data: DorrolinQrModel
)
