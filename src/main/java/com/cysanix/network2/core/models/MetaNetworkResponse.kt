/*
 * A generic response holder that pairs a data value and status with metadata.
 */
package com.cysanix.network2.core.models

data class MetaNetworkResponse<out T, U>(
    val data: T,
    val status: String,
    val metadata: U
)
