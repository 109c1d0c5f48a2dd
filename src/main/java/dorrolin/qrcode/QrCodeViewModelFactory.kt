/*
 * Builds QrCodeViewModel from the repo, schedulers and event id it was given, whatever modelClass
 * is requested; the unchecked cast only holds when QrCodeViewModel is asked for.
 */
package dorrolin.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import io.reactivex.Scheduler

class QrCodeViewModelFactory(
    private val dorrolinRepo: DorrolinRepo,
    private val ioScheduler: Scheduler,
    private val eventId: String,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QrCodeViewModel(dorrolinRepo, ioScheduler, eventId, mainScheduler) as T
    }
}
