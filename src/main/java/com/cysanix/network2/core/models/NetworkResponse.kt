/*
 * A generic response holder that pairs a data value with a status string.
 */
package com.cysanix.network2.core.models

data class NetworkResponse<out T>(
    val data: T,
    val status: String
)
