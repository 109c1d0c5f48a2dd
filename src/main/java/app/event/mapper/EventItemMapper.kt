/*
 * Turns a fetched schedule into display items on the IO dispatcher. Each entry's type text becomes
 * an enum value. An entry is marked favourite when work tagged with its id has not finished yet.
 * map drives the conversion, and the two private helpers supply the type and the favourite flag
 * for each entry.
 */
package app.event.mapper

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pelmeren.event.data.Schedule
import common.CoroutineDispatchers
import kotlinx.coroutines.withContext
import model.EventItem
import model.EventType

class EventItemMapper(
    private val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {
    /**
     * Gives true only when the first work record under the tag is in a state other than SUCCEEDED,
     * CANCELLED or FAILED, such as ENQUEUED, RUNNING or BLOCKED; no records gives false.
     */
    private fun hasRunningWork(workManager: WorkManager, id: String): Boolean {
        // get() blocks the calling thread until the WorkManager query finishes; map calls this
        // from the IO dispatcher.
        if (!workManager.getWorkInfosByTag(id).get().isNullOrEmpty()) {
            // Only the first record counts, so any other jobs under the same tag are ignored.
            val workStatus = workManager.getWorkInfosByTag(id).get().first()
            return when (workStatus.state) {
                WorkInfo.State.SUCCEEDED,
                WorkInfo.State.CANCELLED,
                WorkInfo.State.FAILED -> {
                    false
                }
                else -> {
                    true
                }
            }
        } else {
            return false
        }
    }

    /**
     * Exact, case-sensitive match on the raw type text: for example "f1_race" gives F1_RACE, while
     * "F1_Race", an unknown value or null gives null.
     */
    private fun parseEventType(eventType: String?): EventType? {
        return when (eventType) {
            "f1_practice" -> {
                EventType.F1_PRACTISE
            }
            "f1_qualifier" -> {
                EventType.F1_QUALIFIER
            }
            "f1_race" -> {
                EventType.F1_RACE
            }
            "f2_practice" -> {
                EventType.F2_PRACTISE
            }
            "f2_qualifier" -> {
                EventType.F2_QUALIFIER
            }
            "f2_race" -> {
                EventType.F2_RACE
            }
            "f3_practice" -> {
                EventType.F3_PRACTISE
            }
            "f3_qualifier" -> {
                EventType.F3_QUALIFIER
            }
            "f3_race" -> {
                EventType.F3_RACE
            }
            "support_practice" -> {
                EventType.SUPPORT_PRACTISE
            }
            "support_qualifier" -> {
                EventType.SUPPORT_QUALIFIER
            }
            "support_race" -> {
                EventType.SUPPORT_RACE
            }
            "w_practice" -> {
                EventType.W_PRACTISE
            }
            "w_qualifier" -> {
                EventType.W_QUALIFIER
            }
            "w_race" -> {
                EventType.W_RACE
            }
            "entertainment" -> {
                EventType.ENTERTAINMENT
            }
            "other" -> {
                EventType.OTHER
            }
            else -> {
                null
            }
        }
    }

    suspend fun map(
        schedule: Schedule,
        workManager: WorkManager
    ): List<EventItem> = withContext(coroutineDispatchers.io) {
        // A missing id or title becomes an empty string rather than dropping the entry, so the
        // output has one item per schedule entry, in the same order.
        schedule.items.map { item ->
            EventItem(
                id = item.sys?.id ?: "",
                imageUrl = item.fields?.image?.firstOrNull()?.url,
                details = item.fields?.body,
                type = parseEventType(item.fields?.eventType),
                startDate = item.fields?.startTime,
                endDate = item.fields?.endTime,
                title = item.fields?.title ?: "",
                isFavourite = hasRunningWork(workManager, item.sys?.id ?: "")
            )
        }
    }
}
