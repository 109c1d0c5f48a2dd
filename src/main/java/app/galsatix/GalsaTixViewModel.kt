/*
 * Keeps the state of an event schedule screen. getEvents loads a schedule on the IO dispatcher,
 * and handleEvents maps it, builds day-of-week date filters and publishes both through one
 * StateFlow. ViewState works out the visible list from the active date and event-type filters.
 * Once a user picks a date, later loads stop choosing one for them. scheduleNotification and
 * cancelNotification add or cancel a WorkManager job named by the event id, then set or clear that
 * event's favourite flag in the current schedule.
 */
package app.galsatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.pelmeren.event.data.EventDataSource
import com.pelmeren.event.data.Schedule
import com.pelmeren.event.ui.common.NotifyWork
import coroutines.exceptionHandler
import events.filter.DateFilterOption
import events.filter.EventTypeFilterOption
import events.filter.EventTypeState
import events.filter.isDateToday
import events.filter.isDateTomorrow
import java.util.Calendar.DAY_OF_WEEK
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.mapper.EventItemMapper
import model.EventItem
import model.EventType
import model.NotificationPayload
import common.CoroutineDispatchers
import app.extensions.replaceWhere
import app.extensions.toCalendar
import app.extensions.toDate

class GalsaTixViewModel(
  private val eventRepository: EventDataSource,
  private val eventItemMapper: EventItemMapper,
  private val workManager: WorkManager,
  private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

  data class ViewState(
      val schedule: List<EventItem> = emptyList(),
      val dateFilterOptions: List<DateFilterOption> = emptyList(),
      val activeDateFilterOption: DateFilterOption = DateFilterOption(0, null),
      val activeEventFilterOption: EventTypeFilterOption =
          EventTypeFilterOption(10, "", EventTypeState.ALL)) {

    /**
     * Worked out once per ViewState, so each copy() rebuilds it. The date filter compares only the
     * day of the week, so two Mondays in different weeks both match. When a date is active, an
     * event whose startDate is null gets null, which never equals the weekday, so that event is
     * left out. An option with a null date keeps every event.
     */
    val visibleSchedule: List<EventItem> =
        // Filter by time
        schedule
            .filter { eventItem ->
              activeDateFilterOption.date?.let {
                eventItem.startDate?.toDate(pattern = "yyyy-MM-dd'T'HH:mmZ")?.toCalendar()
                    ?.get(DAY_OF_WEEK) == it.toCalendar().get(DAY_OF_WEEK)
              }
                  ?: true
            }
            .filter { eventItem ->
              // Filter by metadata
              when (activeEventFilterOption.state) {
                EventTypeState.ALL -> true
                // TRACK keeps every type except ENTERTAINMENT, not just one track type.
                EventTypeState.TRACK -> eventItem.type != EventType.ENTERTAINMENT
                EventTypeState.ENTERTAINMENT -> eventItem.type == EventType.ENTERTAINMENT
                EventTypeState.FAVOURITES -> eventItem.isFavourite
              }
            }
  }

  private val mutableViewState = MutableStateFlow(ViewState())
  val viewState = mutableViewState.asStateFlow()

  /**
   * Starts true and only selectDateFilter sets it false, so after a manual pick, reloads keep the
   * user's date.
   */
  private var autoSelectDate = true

  fun getEvents(apiKey: String, contentType: String, fomId: String, locale: String) {

    viewModelScope.launch(coroutineDispatchers.io + exceptionHandler()) {

      val response = eventRepository.getEvents(apiKey, contentType, fomId, locale)

      when {
        // The request is made again with the "en" locale if any item has a null or empty title. An
        // empty item list passes all(), so it is handled as is.
        response.items.all { !it.fields?.title.isNullOrEmpty() } -> handleEvents(response)
        else -> handleEvents(eventRepository.getEvents(apiKey, contentType, fomId, "en"))
      }
    }
  }

  private suspend fun handleEvents(schedule: Schedule) {
    val mappedFields = eventItemMapper.map(schedule, workManager)

    val dateFilterOptions = withContext(coroutineDispatchers.default) {

      // distinctBy keeps the first date seen for each weekday, in schedule order. Indexes become
      // ids starting at 0. All events without a start date fold into a single null entry.
      val dates = mappedFields.map { event ->
        event.startDate?.let { it.toDate(pattern = "yyyy-MM-dd'T'HH:mmZ") }
      }.distinctBy {
        it?.toCalendar()?.get(DAY_OF_WEEK)
      }
          .mapIndexed { index, date ->
            DateFilterOption(index.toLong(), date)
          }

      // The catch-all option also has id 0, the same as the first dated option.
      dates + DateFilterOption(0, null)
    }

    // first() cannot throw, because the list always ends with the catch-all option.
    if (mappedFields.isNotEmpty() && autoSelectDate) {

      // Today first; fall back to tomorrow, then to the first option
      val currentDate = dateFilterOptions.firstOrNull { it.date?.isDateToday == true } ?: dateFilterOptions.firstOrNull {
        it.date?.isDateTomorrow == true
      } ?: dateFilterOptions.first()

      mutableViewState.value = viewState.value.copy(schedule = mappedFields,
          dateFilterOptions = dateFilterOptions,
          activeDateFilterOption = currentDate)
    } else {
      mutableViewState.value =
          viewState.value.copy(schedule = mappedFields, dateFilterOptions = dateFilterOptions)
    }
  }

  fun selectDateFilter(dateFilter: DateFilterOption) {
    autoSelectDate = false
    mutableViewState.value = viewState.value.copy(activeDateFilterOption = dateFilter)
  }

  fun selectEventTypeFilter(eventTypeFilter: EventTypeFilterOption) {
    mutableViewState.value = viewState.value.copy(activeEventFilterOption = eventTypeFilter)
  }

  fun scheduleNotification(notificationPayload: NotificationPayload) {

    // Delay until 20 minutes before the event starts
    val timeTillEvent = notificationPayload.startDate.toDate(pattern = "yyyy-MM-dd'T'HH:mmZ").time - 1200000 - Date().time

    val inputData = Data.Builder().putString("EVENT_NOTIFICATION_ID_KEY", notificationPayload.id).putString(
        "EVENT_NOTIFICATION_TITLE_KEY", notificationPayload.title).putString("EVENT_NOTIFICATION_DATE_KEY",
        notificationPayload.startDate).build()

    val workRequest = OneTimeWorkRequest.Builder(NotifyWork::class.java).addTag(
        notificationPayload.id).setInitialDelay(timeTillEvent, TimeUnit.MILLISECONDS).setInputData(inputData).build()


    // The work name is the event id, so with REPLACE, scheduling the same event again swaps out
    // its pending job. cancelNotification cancels by this same name.
    workManager.enqueueUniqueWork(
        notificationPayload.id, ExistingWorkPolicy.REPLACE, workRequest).result


    // Only the item with the matching id is replaced. If no item has that id, the state is left
    // unchanged.
    viewState.value.schedule.find { it.id == notificationPayload.id }?.copy(
        isFavourite = true)?.let {
      mutableViewState.value = viewState.value.copy(
          schedule = viewState.value.schedule.replaceWhere(it) { it.id == notificationPayload.id },

          )
    }
  }

  fun cancelNotification(id: String) {

    // Cancels the job that scheduleNotification queued under this id.
    workManager.cancelUniqueWork(id)
    workManager.getWorkInfos(WorkQuery.Builder.fromUniqueWorkNames(listOf(id)).build())

    // Clears the favourite flag on the matching item, the reverse of scheduleNotification.
    viewState.value.schedule.find { it.id == id }?.copy(
        isFavourite = false)?.let {
      mutableViewState.value = viewState.value.copy(
          schedule = viewState.value.schedule.replaceWhere(it) { it.id == id },

          )
    }
  }

  companion object
}
