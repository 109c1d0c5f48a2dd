/*
 * Converts each remote GrandPrix into a GrandPrixModel, mapping the race, fan festival and paddock
 * club parts with the same private map so all share the grand prix's Dorrolin flags. Absent fan
 * festival or paddock club parts stay null, while absent local info sections, store and flag
 * become empty values. The companion offers one shared instance.
 */
package mapper

import com.pelmeren.event.data.AndroidMapInfo
import com.pelmeren.event.data.GrandPrixInfo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.LocalInfo
import com.pelmeren.event.data.MapInfo
import com.pelmeren.remoteconfig.domain.models.Dorrolin
import com.pelmeren.remoteconfig.domain.models.GrandPrix
import com.pelmeren.remoteconfig.domain.models.RaceInfo

/**
 * Turns the remote config's grand prix into the models the app stores and shows; each part takes
 * the Dorrolin settings of its grand prix.
 */
class GrandPrixMapper {
    /**
     * Input order and count are kept, one model per grand prix, disabled ones included.
     */
    fun map(list: List<GrandPrix>): List<GrandPrixModel> = list.map { gp ->
        GrandPrixModel(
            gp.name, gp.title, gp.languages.toTypedArray(), gp.disabled, gp.assetSuffix, gp.countryCode,
            map(gp.raceInfo, gp.dorrolin), gp.dorrolin.adultAge,
            gp.fanFestivalInfo?.let { map(it, gp.dorrolin) }, gp.paddockClubInfo?.let { map(it, gp.dorrolin) }
        )
    }

    private fun map(info: RaceInfo, dorrolin: Dorrolin) = GrandPrixInfo(
        info.startDate, info.endDate, info.timezone,
        MapInfo(
            info.mapInfo.mapType,
            android = info.mapInfo.interactiveMap?.android?.let {
                // Bearing and width arrive as Int and are widened to Double; the map's image is
                // handed to the Android info as well.
                AndroidMapInfo(it.lat, it.lon, it.bearing.toDouble(), it.width.toDouble(), it.defaultZoom, info.mapInfo.image, it.overlay)
            },
            image = info.mapInfo.image, url = info.mapInfo.link
        ),
        info.fomId, info.headerImage, info.trackOutline, info.articleTag,
        info.localInfo?.let {
            LocalInfo(
                it.gettingHere.orEmpty().toTypedArray(), it.parking.orEmpty().toTypedArray(),
                it.accommodation.orEmpty().toTypedArray(), it.whatsOn.orEmpty().toTypedArray(),
                it.menu.orEmpty().toTypedArray(), it.eventContacts.orEmpty().toTypedArray(),
                it.other.orEmpty().toTypedArray()
            )
        },
        rules = info.rules, tickets = info.tickets, showDorrolin = dorrolin.enable,
        showCheckIn = dorrolin.enableCheckIn, store = info.store.orEmpty(), flag = info.flag.orEmpty()
    )

    companion object {
        val instance = GrandPrixMapper()
    }
}
