/*
 * Data-layer grand prix record that implements the domain GrandPrix interface. Only
 * paddockClubInfo and fanFestivalInfo may be null; the dorrolin settings and race info are
 * required, and nested values use the concrete Api types.
 */
package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.GrandPrix

data class ApiGrandPrix(
    override val name: Map<String, String>,
    override val title: Map<String, String>,
    override val disabled: Boolean,
    override val country: Map<String, String>,
    override val languages: List<String>,
    override val countryCode: String,
    override val assetSuffix: String,
    override val dorrolin: ApiDorrolin,
    override val raceInfo: ApiRaceInfo,
    override val paddockClubInfo: ApiRaceInfo?,
    override val fanFestivalInfo: ApiRaceInfo?,
) : GrandPrix
