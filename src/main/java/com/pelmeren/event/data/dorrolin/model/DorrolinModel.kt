/*
 * Carries an event ID, a person ID, one main DorrolinPerson and an optional list of child
 * DorrolinPerson records through Android Parcels. writeToParcel and Creator.createFromParcel must
 * keep the same field order. Each person is written and read by DorrolinPerson's own parcel code,
 * so a change to that layout shifts every field after it.
 */
package com.pelmeren.event.data.dorrolin.model

import android.os.Parcel
import android.os.Parcelable

data class DorrolinModel(
    val eventID: String? = null,
    val personID: String? = null,
    var person: DorrolinPerson,
    var childList: List<DorrolinPerson>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(eventID)
            writeString(personID)
            person.writeToParcel(this, flags)
            // A 0 flag marks a null list, and a 1 flag is followed by the size. An empty list (1,
            // then 0) therefore comes back empty rather than null.
            if (childList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                childList?.let {
                    writeInt(it.size)
                    it.forEach { child ->
                        child.writeToParcel(this, flags)
                    }
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }




    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorrolinModel> = Creator()
    }
    class Creator : Parcelable.Creator<DorrolinModel> {
        override fun createFromParcel(parcel: Parcel): DorrolinModel {
            // Reads in write order: both IDs first, then the main person inline from the same
            // parcel, then the list flag.
            return DorrolinModel(
                parcel.readString(),
                parcel.readString(),
                DorrolinPerson.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0){
                    null
                }else{
                    // The count written before the children tells how many DorrolinPerson records
                    // to read back; zero yields an empty list.
                    parcel.readInt().let {
                        (0 until it).map{
                            DorrolinPerson.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DorrolinModel?> {
            return arrayOfNulls(size)
        }
    }
}
