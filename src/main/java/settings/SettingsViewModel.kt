/*
 * Loads account details for the settings screen. The repository stream is subscribed on the I/O
 * scheduler, delivered on the main scheduler and posted into a LiveData wrapped in an Event. The
 * subscription is kept in compositeDisposable.
 */
package settings

import androidx.lifecycle.MutableLiveData

import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.account.model.F1AccountPersonItem

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import base.BaseViewModel

import event.Event

class SettingsViewModel(
    private val f1AccountRepo: F1AccountRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel() {

    private val accountDetailsLiveData = MutableLiveData<Event<F1AccountPersonItem>>()
    private val accountFlagLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Returns the MutableLiveData itself, so callers can write to it as well as observe it.
     */
    fun getAccountDetailsLiveData(): MutableLiveData<Event<F1AccountPersonItem>> {
        return accountDetailsLiveData
    }

    fun loadAccountDetails() {
        // Each call adds a new subscription. Results are observed on mainScheduler because
        // assigning LiveData.value requires the main thread; errors are only logged and leave the
        // LiveData unchanged.
        f1AccountRepo.accountDetails
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    accountDetailsLiveData.value = Event(it)
                }
            )
            .addTo(compositeDisposable)
    }
}
