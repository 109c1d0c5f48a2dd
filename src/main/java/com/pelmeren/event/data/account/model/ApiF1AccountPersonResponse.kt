/*
 * Maps the account JSON fields FirstName, LastName and Email onto Kotlin properties.
 */
package com.pelmeren.event.data.account.model

import com.google.gson.annotations.SerializedName

class ApiF1AccountPersonResponse(
    @SerializedName("FirstName") var firstName: String,
    @SerializedName("LastName") var lastName: String,
    @SerializedName("Email") var email: String
)
