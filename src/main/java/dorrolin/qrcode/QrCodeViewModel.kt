/*
 * Fetches the QR code models for one event from the repo and publishes them through qrCodes. The
 * fetch runs on ioScheduler and its result arrives on mainScheduler, where the LiveData value is
 * set; errors are only logged, leaving the previous list in place.
 */
package dorrolin.qrcode

import androidx.lifecycle.MutableLiveData
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinQrCoreModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import base.BaseViewModel

class QrCodeViewModel(
    private val dorrolinRepo: DorrolinRepo,
    private val ioScheduler: Scheduler,
    private val eventId: String,
    private val mainScheduler: Scheduler
) : BaseViewModel() {

    val qrCodes: MutableLiveData<List<DorrolinQrCoreModel>> = MutableLiveData()

    /**
     * Each call starts a new subscription held in the base class's compositeDisposable.
     */
    fun loadAgreement() {
        dorrolinRepo.getAgreement(eventId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { responseList ->
                    qrCodes.value = responseList
                }
            )
            .addTo(compositeDisposable)
    }
}
