/*
 * Creates a GalsaTixViewModel from the event repository, item mapper, WorkManager and dispatchers
 * this factory was built with.
 */
package app.galsatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.event.mapper.EventItemMapper
import com.pelmeren.event.data.EventDataSource
import common.CoroutineDispatchers

class EventViewModelFactory(
    private val eventRepository: EventDataSource,
    private val eventItemMapper: EventItemMapper,
    private val workManager: WorkManager,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every request gets a GalsaTixViewModel, so this factory fits only
     * where that class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GalsaTixViewModel(eventRepository, eventItemMapper, workManager, coroutineDispatchers) as T
}
