/*
 * Describes one Grand Prix with localized names, languages and race, fan festival and paddock club
 * info. The companion rebuilds the list from the JSON that Prefs holds, deserializing it with
 * Gson.
 */
package com.pelmeren.event.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger

class GrandPrixModel(
    val name: Map<String, String> = mapOf(), val title: Map<String, String> = mapOf(), val languages: Array<String> = arrayOf(),
    val disabled: Boolean, val assetSuffix: String, val countryCode: String,
    val raceInfo: GrandPrixInfo,
    val dorrolinAdultAge: Int = 18, val fanFestivalInfo: GrandPrixInfo?, val paddockClubInfo: GrandPrixInfo?
) {
    companion object {
        /**
         * When no raceInfo.fomId matches, falls back to the first entry, loading and parsing the
         * stored JSON a second time; with no stored data, first() throws NoSuchElementException.
         */
        fun getGrandPrixModel(context: Context, gp: String): GrandPrixModel {
            return getGrandPrixModel(context).firstOrNull { it.raceInfo.fomId == gp } ?: getGrandPrixModel(context).first()
        }

        fun getGrandPrixModel(context: Context): List<GrandPrixModel> {
            // The TypeToken keeps the generic element type, so Gson builds GrandPrixModel objects.
            val listType = object : TypeToken<List<GrandPrixModel>>() {}.type

            var result: List<GrandPrixModel> = emptyList()

            Logger.log("Load from prefs")
            val json = Prefs.getGPData(context)
            // An empty stored string yields an empty list.
            if (json.isNotEmpty())
                result = Gson().fromJson(json, listType)

            return result
        }
    }
}
