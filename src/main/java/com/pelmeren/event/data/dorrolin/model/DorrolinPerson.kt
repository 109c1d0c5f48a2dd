/*
 * Holds one person's names, birth date, language, optional relation and three optional consent
 * timestamps, and moves them through Android Parcels. writeToParcel and Creator.createFromParcel
 * mirror each other field by field, so both must change together. Each nullable Long is written as
 * a 0/1 presence flag, followed by its value only when present. isValidAdult and isValidChild
 * share their checks and differ only in whether relation must be empty or filled.
 */
package com.pelmeren.event.data.dorrolin.model

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

import app.support.AppUtils

data class DorrolinPerson(
    val uuid: String = UUID.randomUUID().toString(),
    var firstname: String,
    var lastname: String,
    var leaderboardAgree: Long? = null,
    var emailResultsAgree: Long? = null,
    var dateOfBirth: String,
    var healthAgree: Long? = null,
    var lang: String,
    var relation: String? = null,
    var editable: Boolean = true,
    var isValid: Boolean = true,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(uuid)
        writeString(firstname)
        writeString(lastname)
        // With leaderboardAgree = null, only 0 is written. With leaderboardAgree = 5, 1 and then 5
        // are written. The reader consumes a long only after a nonzero flag.
        if (leaderboardAgree == null  ){
            writeInt(0)
        }else{
            writeInt(1)
            writeLong(leaderboardAgree!!)
        }
        if (emailResultsAgree == null  ){
            writeInt(0)
        }else{
            writeInt(1)
            writeLong(emailResultsAgree!!)
        }
        writeString(dateOfBirth)
        if (healthAgree == null  ){
            writeInt(0)
        }else{
            writeInt(1)
            writeLong(healthAgree!!)
        }
        writeString(lang)
        // The Creator reads this string as nullable, while it asserts every other string non-null
        // with !!.
        writeString(relation)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (editable) 1 else 0)
        writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorrolinPerson> = Creator()

        /**
         * The result has empty names, birth date and language and a fresh random uuid, so it fails
         * both validity checks until filled in.
         */
        fun EMPTY() = DorrolinPerson(
            firstname = "",
            lastname = "",
            dateOfBirth = "",
            lang = ""
            )
    }

    class Creator : Parcelable.Creator<DorrolinPerson> {

        override fun createFromParcel(parcel: Parcel): DorrolinPerson = with(parcel) {

            // Arguments are positional in constructor order, matching the write order, so the
            // stored uuid is restored rather than regenerated.
            DorrolinPerson(
                readString()!!,
                readString()!!,
                readString()!!,
                if (readInt() == 0 ) null else readLong(),
                if (readInt() == 0 ) null else readLong(),
                readString()!!,
                if (readInt() == 0 ) null else readLong() ,
                readString()!!,
                readString(),
                readInt() != 0,
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DorrolinPerson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An adult needs non-empty names, a date that AppUtils.isValidDate accepts, no relation and a
     * non-null health consent.
     */
    fun isValidAdult() = this.firstname.isNotEmpty() &&
            this.lastname.isNotEmpty() &&
            AppUtils.isValidDate(this.dateOfBirth) &&
            (relation.isNullOrEmpty()) && healthAgree != null

    /**
     * Because relation must be non-empty here, no person passes both this check and isValidAdult.
     */
    fun isValidChild() = this.firstname.isNotEmpty() &&
            this.lastname.isNotEmpty() &&
            AppUtils.isValidDate(this.dateOfBirth) &&
            (!relation.isNullOrEmpty()) && healthAgree != null

}
