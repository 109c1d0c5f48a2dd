/*
 * Holds the child-count screen's state: a count kept between 0 and 12 by the two step methods, an
 * age limit read once from DorrolinRepo and stored as text, and an account name fed from
 * F1AccountRepo's account stream.
 */
package dorrolin.waiver

import androidx.lifecycle.MutableLiveData
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import base.BaseViewModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger

class DorrolinOnboardingPartyViewModel(
    dorrolinRepo: DorrolinRepo,
    f1AccountRepo: F1AccountRepo,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler
) : BaseViewModel() {

    val childCount = MutableLiveData<Int>()
    val accountName = MutableLiveData<String>()
    val waiverAgeLimit = MutableLiveData<String>()

    init {
        // Starts at 0 so the non-null assertions in incrementChildCount and decrementChildCount
        // hold.
        childCount.value = 0
        waiverAgeLimit.value = dorrolinRepo.waiverAgeLimit.toString()
        // Subscribes on the IO scheduler and delivers on the main one, where each name is set; the
        // subscription is added to compositeDisposable.
        f1AccountRepo.accountDetails.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { Logger.error(it)},
                onNext = { accountName.value = it.name })
            .addTo(compositeDisposable)
    }

    fun incrementChildCount() {
        // At 12 the call does nothing, so the count never exceeds 12.
        if (childCount.value!! < 12) {
            childCount.value = childCount.value?.plus(1)
        }
    }

    fun decrementChildCount() {
        if (childCount.value!! > 0) {
            childCount.value = childCount.value?.minus(1)
        }
    }


}
