/*
 * Keeps the people for a waiver screen, loads the waiver text and submits the waiver through the
 * repo, reporting results through LiveData. addDorrolinModel fills the person list that submit
 * reads, so it must run first: submit calls persons.first(), which throws on an empty list. Both
 * loadWaiver and submit run on the io scheduler and deliver on the main scheduler. They update the
 * shared viewStatus by copying it with one flag set. Their subscriptions go into disposables, and
 * each submit result is posted once to submitting as an Event.
 */
package app.dorrolin.privacy

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelmeren.event.data.ViewStatus
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.mappers.AgreementMapper
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import base.BaseViewModel
import event.Event
import timber.log.Timber

class DorrolinViewModel(
    private val dorrolinRepo: DorrolinRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val agreementMapper: AgreementMapper,
    private val eventId: String
) : BaseViewModel() {
    /**
     * Index 0 holds the primary person from the latest addDorrolinModel call, and that person's
     * children follow it.
     */
    private val persons = mutableListOf<DorrolinPerson>()
    private val waiver = MutableLiveData<Event<WaiverModel>>()
    /**
     * Starts with a default ViewStatus, so the `!!` in each copy never meets null.
     */
    private val viewStatus = MutableLiveData<ViewStatus>().apply { value = ViewStatus() }
    private val submitting = MutableLiveData<Event<Boolean>>()

    fun addDorrolinModel(dorrolinModel: DorrolinModel) {
        // Inserting at the front lets submit treat this person as persons.first(). Children are
        // appended after it, and none are added when childList is null.
        persons.add(0, dorrolinModel.person)
        dorrolinModel.childList?.let { persons.addAll(it) }
    }

    fun loadWaiver(context: Context) {
        dorrolinRepo.waiverContent
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { viewStatus.value = viewStatus.value!!.copy(loading = true) }
            // Prefer the waiver in the device language, otherwise fall back to the first one
            .map {
                // For example, with the device language "de" and waivers in "en" and "de", the
                // "de" waiver is picked. An empty list makes first() throw, which reaches
                // doOnError and onError.
                it.filter { waiverModel ->
                    waiverModel.lang == Locale.getDefault().language
                }.firstOrNull() ?: it.first()
            }
            .doOnError { viewStatus.value = viewStatus.value!!.copy(error = true) }
            .subscribeBy(
                onNext = {
                    viewStatus.value = viewStatus.value!!.copy(success = true)
                    waiver.value = Event(it)
                },
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    /**
     * Returns the mutable list itself, so callers can change what submit sends.
     */
    fun getPersons() = persons

    fun getWaiverLiveData() = waiver

    fun getViewStatusLiveData() = viewStatus

    fun getSubmittingLiveData() = submitting

    fun submit() {
        // An editable primary person submits the full waiver; otherwise only the editable children are posted
        if (persons.first().editable) {
            // The person with no relation is sent as the primary, and requireNotNull throws if
            // there is none.
            val dorrolinPerson = persons.firstOrNull {
                it.relation == null
            }
            // Every person with a relation goes along as a child, whether editable or not.
            val childList = persons.filter { it.relation != null }
            val dorrolinDataModel = DorrolinModel(person = requireNotNull(dorrolinPerson), childList = childList)
            dorrolinRepo.postWaivers(eventId, dorrolinDataModel)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { viewStatus.value = viewStatus.value!!.copy(loading = true) }
                .subscribeBy(
                    onSuccess = {
                        viewStatus.value = viewStatus.value!!.copy(success = true)
                        submitting.value = Event(true)
                    },
                    onError = {
                        Timber.e(it)
                        viewStatus.value = viewStatus.value!!.copy(error = true)
                        submitting.value = Event(false)
                    }
                )
                .addTo(disposables)
        } else {
            // Only editable people are mapped and posted. This branch never sets loading on
            // viewStatus.
            val fanChildren = persons.filter { it.editable }
            val childrenDtoList = agreementMapper.mapChildListToApi(fanChildren)
            // Throws IllegalArgumentException if the mapper returns null.
            dorrolinRepo.postChild(eventId, requireNotNull(childrenDtoList))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        viewStatus.value = viewStatus.value!!.copy(error = true)
                        submitting.value = Event(false)
                    },
                    onComplete = {
                        viewStatus.value = viewStatus.value!!.copy(success = true)
                        submitting.value = Event(true)
                    }
                )
                .addTo(disposables)
        }
    }
}
