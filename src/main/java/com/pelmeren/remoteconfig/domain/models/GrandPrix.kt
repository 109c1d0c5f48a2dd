package com.pelmeren.remoteconfig.domain.models

/**
 * A grand prix of the season as the remote config describes it; the maps are keyed by language.
 */
interface GrandPrix {
    val name: Map<String, String>
    val title: Map<String, String>
    val disabled: Boolean
    val country: Map<String, String>
    val languages: List<String>
    val countryCode: String
    val assetSuffix: String
    val dorrolin: Dorrolin
    val raceInfo: RaceInfo
    /**
     * Only raceInfo is always present; the paddock club and fan festival parts may be null.
     */
    val paddockClubInfo: RaceInfo?
    val fanFestivalInfo: RaceInfo?
}
