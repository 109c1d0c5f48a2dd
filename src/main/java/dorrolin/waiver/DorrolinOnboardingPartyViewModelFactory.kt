package dorrolin.waiver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import io.reactivex.Scheduler

class DorrolinOnboardingPartyViewModelFactory(
    private val dorrolinRepo: DorrolinRepo,
    private val f1AccountRepo: F1AccountRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds this one view model, so the unchecked cast holds only
     * when it is requested for DorrolinOnboardingPartyViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DorrolinOnboardingPartyViewModel(
            dorrolinRepo,
            f1AccountRepo,
            ioScheduler,
            mainScheduler
        ) as T
    }

}
