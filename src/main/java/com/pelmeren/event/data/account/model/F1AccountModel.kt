/*
 * Holds account state as a Parcelable value: person details, authentication key, session id and an
 * optional token. writeToParcel and CREATOR use one fixed order: the nested person fields first,
 * then the key, the session id and the token. Any change to one side must be mirrored in the
 * other.
 */
package com.pelmeren.event.data.account.model

import android.os.Parcel
import android.os.Parcelable

data class F1AccountModel(
    val personalDetails: F1AccountPersonItem,
    val authenticationKey: String,
    val sessionId: String,
    var token: String?
) :
    Parcelable {
    companion object {
        /**
         * Placeholder with blank strings, where the token is an empty string rather than null.
         */
        val EMPTY = F1AccountModel(F1AccountPersonItem.EMPTY, "", "", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<F1AccountModel> {
            override fun newArray(size: Int) = arrayOfNulls<F1AccountModel>(size)

            override fun createFromParcel(parcel: Parcel): F1AccountModel {
                // Only the token is read back as nullable, which matches the declared types. A
                // null read for the key or session id throws.
                return F1AccountModel(
                    F1AccountPersonItem.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()
                )
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            personalDetails.writeToParcel(this, flags)
            writeString(authenticationKey)
            writeString(sessionId)
            writeString(token)
        }
    }
}
