/*
 * Supplies the waiver screen's ViewModel with its repositories, item mapper and schedulers.
 */
package dorrolin.waiver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import io.reactivex.Scheduler

class WaiverViewModelFactory(private val dorrolinRepo: DorrolinRepo,
                             private val f1AccountRepo: F1AccountRepo,
                             private val waiverItemsMapper: WaiverItemsMapper,
                             private val ioScheduler: Scheduler,
                             private val mainScheduler: Scheduler): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, a new WaiverViewModel is built from the stored
        // dependencies and cast to T.
        return WaiverViewModel(dorrolinRepo, f1AccountRepo, waiverItemsMapper, ioScheduler, mainScheduler) as T
    }
}
