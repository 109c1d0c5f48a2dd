/*
 * Parcelable person details: name, email and an optional, mutable date of birth. Fields are
 * written and read in the same order. F1AccountModel reads them inline from its own parcel, so
 * this layout is also part of that class's format.
 */
package com.pelmeren.event.data.account.model

import android.os.Parcel
import android.os.Parcelable

data class F1AccountPersonItem(val name: String, val email: String, var dateOfBirth: String? = null) : Parcelable {
    companion object {
        /**
         * Leaves dateOfBirth null through the constructor default.
         */
        val EMPTY = F1AccountPersonItem("", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<F1AccountPersonItem> {
            override fun newArray(size: Int) = arrayOfNulls<F1AccountPersonItem>(size)

            override fun createFromParcel(parcel: Parcel): F1AccountPersonItem {
                return F1AccountPersonItem(
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()
                )
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(email)
            writeString(dateOfBirth)
        }
    }
}
