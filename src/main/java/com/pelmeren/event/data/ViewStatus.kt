/*
 * Three independent view-state flags; a default instance reports success, neither loading nor
 * error.
 */
package com.pelmeren.event.data

data class ViewStatus(
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = true
) {
    fun isLoading() = loading
    fun isError() = error
    fun isSuccess() = success
}
