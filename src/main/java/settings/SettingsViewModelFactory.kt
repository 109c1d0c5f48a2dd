/*
 * Builds SettingsViewModel instances from the repository and the two schedulers it is given.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pelmeren.event.data.account.F1AccountRepo

import io.reactivex.Scheduler

class SettingsViewModelFactory(
    private val f1AccountRepo: F1AccountRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The requested class is not checked; a new SettingsViewModel is returned with an unchecked
     * cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsViewModel(f1AccountRepo, ioScheduler, mainScheduler) as T
}
