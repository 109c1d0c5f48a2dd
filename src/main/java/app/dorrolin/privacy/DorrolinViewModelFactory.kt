/*
 * Lets a ViewModelProvider build DorrolinViewModel with the repo, schedulers, mapper and event id
 * passed in.
 */
package app.dorrolin.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.mappers.AgreementMapper
import io.reactivex.Scheduler

class DorrolinViewModelFactory(
    private val dorrolinRepo: DorrolinRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val agreementMapper: AgreementMapper,
    private val eventId: String
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and casts unchecked to T, so requesting any other ViewModel class fails
     * where the caller uses it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DorrolinViewModel(
            dorrolinRepo,
            ioScheduler,
            mainScheduler,
            agreementMapper,
            eventId
        ) as T
    }
}
