/*
 * Wraps the agreement and waiver backend calls: authorized ones first get a token from
 * f1AccountRepo, and every event id is prefixed with the year before it is sent. Two
 * BehaviorSubjects cache results between calls. getWaivers stores the waiver list that sets
 * waiverAgeLimit, which getAgreement(eventId) reads while mapping people. getAgreement(eventId)
 * stores the mapped agreement that the no-argument getAgreement() replays, so the order of these
 * calls changes what callers see.
 */
package com.pelmeren.event.data.dorrolin

import app.support.AppUtils
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.account.model.F1AccountModel
import com.pelmeren.event.data.dorrolin.mappers.AgreementMapper
import com.pelmeren.event.data.dorrolin.mappers.WaiverMapper
import com.pelmeren.event.data.dorrolin.model.ApiChildList
import com.pelmeren.event.data.dorrolin.model.ApiDorrolinModel
import com.pelmeren.event.data.dorrolin.model.ApiDorrolinPerson
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.DorrolinQrCoreModel
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class DorrolinRepo(
    private val service: DorrolinService,
    private val f1AccountRepo: F1AccountRepo,
    private val agreementMapper: AgreementMapper,
    private val waiverMapper: WaiverMapper
) {

    // Event ids on the backend are prefixed with the current year
    private fun getSeasonEventId(eventId: String): String = "${Calendar.getInstance().get(Calendar.YEAR)}-$eventId"

    /**
     * Filled only by getWaivers; until then it has no value, so waiverAgeLimit falls back to
     * 18.
     */
    private val waiverBehaviourSubject: BehaviorSubject<List<WaiverModel>> = BehaviorSubject.create()
    /**
     * Holds the last agreement mapped by getAgreement(eventId); until that succeeds it has no
     * value, so getAgreement() emits nothing.
     */
    private val agreementBehaviourSubject: BehaviorSubject<DorrolinModel> = BehaviorSubject.create()

    fun getAgreement(eventId: String): Single<List<DorrolinQrCoreModel>> =
        f1AccountRepo.authenticatedCall().flatMap {
            service.getAgreement(it, getSeasonEventId(eventId))
                .map { model ->
                    val people = mutableListOf<ApiDorrolinPerson>()

                    // The account holder is added before the children, so the mapper receives that
                    // order; a null person or child list is simply skipped.
                    model.person?.let {
                        people.add(it)
                    }

                    model.childList?.let {
                        people.addAll(it)
                    }

                    // This is a side effect inside map, so the subject is updated on every
                    // successful fetch, before the QR list is built.
                    agreementBehaviourSubject.onNext(agreementMapper.mapApiToDorrolinModel(model))
                    // waiverAgeLimit is read at mapping time, so it reflects whatever getWaivers
                    // last stored.
                    agreementMapper.mapQrCodeModelToList(model, people, waiverAgeLimit)
                }
        }

    /**
     * Converts the domain model back to the API shape and returns the server's response; the
     * cached agreement is not updated here.
     */
    fun postWaivers(eventId: String, dorrolinModel: DorrolinModel): Single<ApiDorrolinModel> =
        f1AccountRepo.authenticatedCall().flatMap {
            service.postWaiver(it, getSeasonEventId(eventId), agreementMapper.mapDorrolinModelToApi(dorrolinModel))
        }

    /**
     * No auth token is needed here, and only a successful mapping updates the cache, so a failed
     * request keeps the previous list.
     */
    fun getWaivers(eventId: String): Single<List<WaiverModel>> =
        service.getWaivers(getSeasonEventId(eventId))
            .map { waiverMapper.mapWaiverList(it) }
            .doOnSuccess { waiverBehaviourSubject.onNext(it) }

    fun postChild(eventId: String, childList: List<ApiDorrolinPerson>): Completable =
        f1AccountRepo.authenticatedCall().flatMapCompletable {
            service.postChild(
                it, getSeasonEventId(eventId),
                ApiChildList(
                    childList
                )
            )
        }

    /**
     * Every emission sets editable to false on the cached model itself, so all subscribers share
     * that one mutated instance.
     */
    fun getAgreement(): Observable<DorrolinModel> = agreementBehaviourSubject.map {
        it.person.editable = false
        it.childList?.forEach {
            it.editable = false
        }
        it
    }

    val waiverContent: BehaviorSubject<List<WaiverModel>> get() = waiverBehaviourSubject
    /**
     * Only the first waiver's adultAge counts: a first waiver with 16 gives 16, and an empty list
     * gives 18.
     */
    val waiverAgeLimit: Int get() = waiverBehaviourSubject.value?.firstOrNull()?.adultAge ?: 18
    val isLoggedIn: Boolean get() = f1AccountRepo.f1AccountBehaviourSubject.value != F1AccountModel.EMPTY
    /**
     * False when there is no account, no personal details or no birth date; otherwise it depends
     * on waiverAgeLimit and therefore on getWaivers.
     */
    val isUnderAge: Boolean get() {
        return f1AccountRepo.f1AccountBehaviourSubject.value?.personalDetails?.dateOfBirth?.let {
            AppUtils.isYoungerThan(it, waiverAgeLimit)
        } ?: false
    }
}
