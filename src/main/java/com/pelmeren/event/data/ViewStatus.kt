package com.pelmeren.event.data

/**
 * Defaults describe a settled, successful view: not loading, no error, success true.
 */
data class ViewStatus(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = true
)
