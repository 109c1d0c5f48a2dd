/*
 * Builds EventHomeViewModel for ViewModelProvider by passing its eight constructor dependencies
 * straight through, so one event id is fixed per factory.
 */
package event.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.pelmeren.event.data.EventRepository
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import common.CoroutineDispatchers
import io.reactivex.Scheduler
import app.event.mapper.EventItemMapper

class EventHomeViewModelFactory(
        private val dorrolinRepo: DorrolinRepo,
        private val eventRepository: EventRepository,
        private val eventItemMapper: EventItemMapper,
        private val workManager: WorkManager,
        private val coroutineDispatchers: CoroutineDispatchers,
        private val ioScheduler:Scheduler,
        private val mainScheduler:Scheduler,
        private val eventId:String
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and an EventHomeViewModel is always returned, so the unchecked cast
     * holds only when callers request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventHomeViewModel(
                dorrolinRepo,
                eventRepository,
                eventItemMapper,
                workManager,
                coroutineDispatchers,
                ioScheduler,
                mainScheduler,
                eventId
        ) as T
    }
}
