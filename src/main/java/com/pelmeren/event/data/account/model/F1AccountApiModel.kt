/*
 * Shared device type codes that the request bodies use as defaults.
 */
package com.pelmeren.event.data.account.model

const val DEVICE_TYPE_CODE = 16
const val PHYSICAL_DEVICE_TYPE_CODE = 1000
