/*
 * Holds the subscriber's birth date as the raw BirthDate string.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1Subscriber(@SerializedName("BirthDate") val birthDate: String)
