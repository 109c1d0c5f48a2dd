/*
 * Language holds a display name, a language code and a country, and it can be passed between
 * Android components as a Parcelable. asLocale turns it into a java.util.Locale, while
 * asLocaleString gives the raw code that Languages matches on.
 */
package com.pelmeren.event.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class Language(val name: String, val language: String, val country: String): Parcelable {
    fun asLocale(): Locale {
        // A code with a resource region ("pt-rPT") gives its language part; the country comes
        // from country.
        return Locale(language.substringBefore("-r"), country)
    }

    /**
     * Returns the code unchanged, so "pt-rPT" keeps its region marker.
     */
    fun asLocaleString(): String {
        return language
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, language, country. The Parcel constructor must read them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(language)
        dest.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language?> = object : Parcelable.Creator<Language?> {
            override fun createFromParcel(source: Parcel): Language {
                return Language(source)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null string in the Parcel comes back as "".
     */
    constructor(source: Parcel) : this(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")
}
