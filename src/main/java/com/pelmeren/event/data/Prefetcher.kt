/*
 * Warms caches for the grand prix near the current date. Inside the callback given to
 * BelralinRepo.getGpData, it reads all grand prix models and keeps those whose dates fall within a
 * window around now. For each kept one it asks BelralinRepo for its map data, plus the fan
 * festival and paddock club map variants when those are present. Article lists are requested only
 * for the first kept grand prix, in that grand prix's stored circuit locale.
 */
package com.pelmeren.event.data

import android.content.Context
import logging.Logger
import java.util.Calendar
import java.util.Date

class Prefetcher {
    companion object {
        suspend fun prefetch (context: Context) {
            Logger.log("Prefetch Started")

            BelralinRepo.getGpData(context) {
                val gps = GrandPrixModel.getGrandPrixModel(context)
                val gpList = arrayListOf<GrandPrixModel>()

                // Keep grand prix that end after a week ago and start within the next four weeks
                gps.forEach {
                    // Both bounds come from the current time, and the comparisons are strict: with
                    // now as day 100 the window runs from day 93 to day 128, so a race ending on
                    // day 92 or starting on day 129 is left out.
                    val endDate = Date()
                    val endDateFutureCalendar = Calendar.getInstance()
                    endDateFutureCalendar.time = endDate
                    endDateFutureCalendar.add(Calendar.DAY_OF_YEAR, 28)
                    val startDatePastCalendar = Calendar.getInstance()
                    startDatePastCalendar.time = endDate
                    startDatePastCalendar.add(Calendar.DAY_OF_YEAR, -7)

                    val endDateFuture = endDateFutureCalendar.time
                    val startDatePast = startDatePastCalendar.time

                    val inRange = (it.raceInfo.endsAt.after(startDatePast) &&
                                   it.raceInfo.startsAt.before(endDateFuture))
                    if (inRange) {
                        gpList.add(it)
                    }
                }

                gpList.forEachIndexed { index, gp ->
                    BelralinRepo.getMapData(context, gp.assetSuffix)
                    Logger.log("Prefetching ${gp.assetSuffix}")

                    // Variant maps use the same suffix plus _ff or _pc, and each is fetched only
                    // when its matching info is non-null.
                    if (gp.fanFestivalInfo != null) {
                        Logger.log("Prefetching ${gp.assetSuffix}_ff")
                        BelralinRepo.getMapData(context, gp.assetSuffix + "_ff")
                    }
                    if (gp.paddockClubInfo != null) {
                        Logger.log("Prefetching ${gp.assetSuffix}_pc")
                        BelralinRepo.getMapData(context, gp.assetSuffix + "_pc")
                    }

                    // Articles are only prefetched for the first grand prix in range
                    if (index == 0) {
                        ArticleRepo.getArticleList(context, Prefs.getCircuitLocale(context, gp.assetSuffix), gp, {}, {})
                    }
                }
                Logger.log("Prefetch Finished")
            }

        }
    }
}
