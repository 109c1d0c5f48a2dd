/*
 * Models a map point of interest that serves as a cluster item and a Parcelable. Gson maps JSON
 * lat and lon onto latitude and longitude. getPOIs parses a stored JSON list for one grand prix
 * page and drops points of unknown category. Parcelling writes fields in a fixed order that the
 * Parcel constructor reads back, with name and description maps carried as Bundles.
 */
package com.pelmeren.event.data

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import event.home.EventHomeFragment2
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.maps.android.clustering.ClusterItem

data class POI(
    @SerializedName("lat")
    val latitude: Double = 0.0,

    @SerializedName("lon")
    val longitude: Double = 0.0,

    val type: String = "",
    val name: Map<String, String>? = null,
    val tags: Array<String>? = null,
    val description: Map<String, String>? = null,
    val imageUrl: String? = null
) : ClusterItem, Parcelable {

    /**
     * Recomputed on each access; type must match an enum constant name exactly, case included, so
     * "toilets" gives toilets while "Toilets" or "" falls back to unknown.
     */
    val category: POICategory get() = try { POICategory.valueOf(type) } catch (e: Exception) { POICategory.unknown }

    // Name and description bundles are written as null when the maps are absent
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble(),
        source.readString() ?: "",
        source.readBundle()?.let { mapFromBundle(it) },
        source.createStringArray(),
        source.readBundle()?.let { mapFromBundle(it) },
        source.readString()
    )

    fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        keys.forEach {
            bundle.putString(it, this[it])
        }
        return bundle
    }

    /**
     * This order must match the Parcel constructor exactly; changing one side alone misreads every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(type)
        writeBundle(name?.toBundle())
        writeStringArray(tags)
        writeBundle(description?.toBundle())
        writeString(imageUrl)
    }

    @Instrumented
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<POI> = object : Parcelable.Creator<POI> {
            override fun createFromParcel(source: Parcel): POI = POI(source)
            override fun newArray(size: Int): Array<POI?> = arrayOfNulls(size)
        }

        /**
         * Rebuilds a map from a Bundle; a null or non-String value becomes an empty string.
         */
        fun mapFromBundle(input: Bundle): Map<String, String> {
            val results = HashMap<String, String>()
            input.keySet().forEach {
                results[it] = input.getString(it) ?: ""
            }
            return results
        }

        /**
         * The lookup key is assetSuffix plus a page suffix: HOME adds nothing, FESTIVAL adds _ff,
         * PADDOCK adds _pc, so suffix abc on the paddock page reads abc_pc.
         */
        fun getPOIs(context: Context, gp: GrandPrixModel, state: EventHomeFragment2.PageType): List<POI> {
            val key = gp.assetSuffix + when (state) {
                EventHomeFragment2.PageType.HOME -> ""
                EventHomeFragment2.PageType.FESTIVAL -> "_ff"
                EventHomeFragment2.PageType.PADDOCK -> "_pc"
            }
            val poisRaw = Prefs.getMapData(context, key)
            // An empty stored string gives an empty list without calling Gson.
            val pois: List<POI> = if (poisRaw.isNotEmpty()) {
                val type = object : TypeToken<List<POI>>() {}.type
                GsonInstrumentation.fromJson<List<POI>>(Gson(), poisRaw, type)
            } else {
                emptyList()
            }
            return pois.filter { it.category != POICategory.unknown }
        }
    }

    override fun describeContents(): Int = 0

    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    /**
     * Only the "en" name entry is used; a missing map or key gives an empty title.
     */
    override fun getTitle(): String = name?.get("en").orEmpty()

    override fun getSnippet(): String = description?.get("en") ?: "'"
}
