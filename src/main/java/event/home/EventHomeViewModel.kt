/*
 * Holds the event home screen's schedule in a StateFlow and keeps each item's favourite flag in
 * step with WorkManager reminder jobs. fetchEvents loads events on the IO dispatcher, refetches in
 * English when needed, maps them and replaces the schedule. scheduleNotification and
 * cancelNotification enqueue or cancel a unique work job named by the item id, then rewrite that
 * item's isFavourite. Every change builds a new ViewState through withSchedule, so visibleSchedule
 * is recomputed. dorrolinButtonState is filled only after observeDorrolinState runs, and its Rx
 * subscription is added to the base class disposables.
 */
package event.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.dorrolin.bindButtonState
import com.pelmeren.event.data.EventRepository
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.ui.common.NotifyWork
import base.BaseViewModel
import common.CoroutineDispatchers
import app.extensions.replaceWhere
import app.extensions.toDate
import coroutines.exceptionHandler
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.event.mapper.EventItemMapper
import model.EventItem
import model.NotificationPayload
import java.util.Date
import java.util.concurrent.TimeUnit

class EventHomeViewModel(
        private val dorrolinRepo: DorrolinRepo,
        private val eventRepository: EventRepository,
        private val eventItemMapper: EventItemMapper,
        private val workManager: WorkManager,
        private val coroutineDispatchers: CoroutineDispatchers,
        private val ioScheduler: Scheduler,
        private val mainScheduler: Scheduler,
        private val eventId: String
) : BaseViewModel() {

    /**
     * Private and mutable so that only this view model writes state; observers read the read-only
     * view below.
     */
    private val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()

    val dorrolinButtonState = MutableLiveData<DorrolinButtonState>()

    fun observeDorrolinState() {
        bindButtonState(dorrolinRepo, ioScheduler, mainScheduler, eventId, dorrolinButtonState).addTo(disposables())
    }

    data class ViewState(val schedule: List<EventItem>? = null) {
        fun withSchedule(schedule: List<EventItem>?): ViewState = ViewState(schedule)

        /**
         * Computed once per ViewState instance: non-hidden items, at most the first 3, or null
         * while no schedule is loaded.
         */
        val visibleSchedule: List<EventItem>? = schedule?.filterNot {
            it.isHidden()
        }?.take(3)
    }

    /**
     * The id must be both the unique work name and the schedule item id, or the flag and the job
     * drift apart.
     */
    fun cancelNotification(id: String) {
        workManager.cancelUniqueWork(id)
        workManager.getWorkInfos(WorkQuery.Builder.fromUniqueWorkNames(listOf(id)).build())
        val eventItem = state.value.schedule?.find { it.id == id }
                ?.copy(isFavourite = false)
        // With no loaded schedule or no item with this id, state is left unchanged.
        eventItem?.let {
            val newList = state.value.schedule?.replaceWhere(it) { scheduledItem -> scheduledItem.id == id }
            mutableState.value = state.value.withSchedule(newList)
        }
    }

    fun scheduleNotification(notificationPayload: NotificationPayload) {
        val eventDateString = "yyyy-MM-dd'T'HH:mmZ"
        val dateToNotify = notificationPayload.startDate.toDate(eventDateString)
        val notifyBefore = 1000L * 60 * 20// 20 minutes before session start period
        val currentDate = Date().time
        // Example: with a start at 10:00 and now 9:00, the delay is 60 minus 20 minutes, which is
        // 2,400,000 ms. A start less than 20 minutes away gives zero or a negative delay.
        val delayValue = (dateToNotify.time - notifyBefore) - currentDate

        val notifyData = Data.Builder()
                .putString("EVENT_NOTIFICATION_ID_KEY", notificationPayload.id)
                .putString("EVENT_NOTIFICATION_TITLE_KEY", notificationPayload.title)
                .putString("EVENT_NOTIFICATION_DATE_KEY", notificationPayload.startDate)
                .build()

        val notifyWorker = OneTimeWorkRequest
                .Builder(NotifyWork::class.java)
                .addTag(notificationPayload.id)
                .setInitialDelay(delayValue, TimeUnit.MILLISECONDS)
                .setInputData(notifyData)
                .build()

        // REPLACE means scheduling the same id again drops the earlier reminder job rather than
        // adding a second one.
        workManager.enqueueUniqueWork(notificationPayload.id, ExistingWorkPolicy.REPLACE, notifyWorker).result

        val eventItem = state.value.schedule?.find { it.id == notificationPayload.id }
                ?.copy(isFavourite = true)
        eventItem?.let {
            val newList = state.value.schedule?.replaceWhere(it) { scheduledItem -> scheduledItem.id == notificationPayload.id }
            mutableState.value = state.value.withSchedule(newList)
        }
    }

    fun fetchEvents(apiKey: String, contentType: String, fomId: String, locale: String,
                    homeState: EventHomeFragment2.PageType) {
        viewModelScope.launch(coroutineDispatchers.io() + exceptionHandler()) {
            // The whole request is repeated, so a single missing title swaps every item to its
            // English version.
            var eventsResponse = eventRepository.getEvents(apiKey, contentType, fomId, locale)

            // Fall back to English when any event has no localized title
            if (eventsResponse.items.any { it.fields?.title.isNullOrEmpty() }) {
                eventsResponse = eventRepository.getEvents(apiKey, contentType, fomId, "en")
            }

            // The mapper also receives workManager, which lets it read job state when building
            // items.
            val scheduleList = eventItemMapper.map(eventsResponse, workManager)
            mutableState.value = state.value.withSchedule(scheduleList)
        }
    }

    companion object
}
