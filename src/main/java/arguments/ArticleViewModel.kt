/*
 * Holds the Dorrolin check-in button state for one article's event. onDorrolinTagFound hands
 * bindButtonState the repository, schedulers, event id and the LiveData that dorrolinButtonState()
 * exposes read-only. The resulting subscription goes into disposables, so it is cleared with the
 * view model.
 */
package arguments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dorrolin.bindButtonState
import base.BaseViewModel
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

class ArticleViewModel(
    private val dorrolinRepo: DorrolinRepo,
    private val eventId: String,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel() {

    private val dorrolinButtonState = MutableLiveData<DorrolinButtonState>()
    fun dorrolinButtonState(): LiveData<DorrolinButtonState> = dorrolinButtonState

    /**
     * The article carries the Dorrolin tag: the check-in button state is looked up for this event.
     */
    fun onDorrolinTagFound() {
        // Each call adds another subscription, and earlier ones stay in disposables until
        // onCleared.
        bindButtonState(dorrolinRepo, ioScheduler, mainScheduler, eventId, dorrolinButtonState).addTo(disposables)
    }
}
