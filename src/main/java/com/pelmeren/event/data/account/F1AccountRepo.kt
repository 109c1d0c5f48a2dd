/*
 * Keeps the signed-in account as JSON in DorrolinPrefs and mirrors it in a BehaviorSubject that
 * starts as F1AccountModel.EMPTY and is reloaded from prefs on construction. registerDevice
 * registers the device, fetches subscriber data for the birth date, maps both and stores the
 * result. silentLogin refreshes an expired token, and logout unregisters the device, clears prefs
 * and resets the subject. saveF1User writes prefs and subject together, so both hold the same
 * user. Readers use authenticatedCall for the current token or accountDetails for a live stream.
 */
package com.pelmeren.event.data.account

import app.support.AppUtils
import com.pelmeren.event.data.DorrolinPrefs
import com.pelmeren.event.data.account.model.ApiF1AccountRegisterDeviceBody
import com.pelmeren.event.data.account.model.ApiF1AccountRegisterDeviceBodyModel
import com.pelmeren.event.data.account.model.ApiF1AccountSilentLogInBody
import com.pelmeren.event.data.account.model.ApiF1SubscriberData
import com.pelmeren.event.data.account.model.ApiF1UnregisterDeviceBody
import com.pelmeren.event.data.account.model.DEVICE_TYPE_CODE
import com.pelmeren.event.data.account.model.F1AccountModel
import com.pelmeren.event.data.account.model.F1AccountPersonItem
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class F1AccountRepo(
    private val dorrolinPrefs: DorrolinPrefs,
    private val gson: Gson,
    private val service: F1AccountService,
    private val mapper: F1AccountMapper,
    private val deviceId:String,
    private val apiKey:String,
    private val cdSystemId:String,
    private val distributionChannel:String) {

    /**
     * Created with a default and never completed here, so firstOrError always gets a value.
     */
    val f1AccountBehaviourSubject = BehaviorSubject.createDefault(F1AccountModel.EMPTY)

    init {
        // The subject is declared above, so it exists when this loads a stored user over EMPTY.
        getF1User()
    }
    private fun getBirthday(sessionId:String):Single<ApiF1SubscriberData>{
       return service.getSubscriber(apiKey, cdSystemId, sessionId)
    }

    private fun saveF1User(model:F1AccountModel){
       dorrolinPrefs.user = gson.toJson(model)
        f1AccountBehaviourSubject.onNext(model)
    }

    fun authenticatedCall(): Single<String> {
        // Takes only the current value and then completes; a missing token gives an empty string,
        // not an error.
        return f1AccountBehaviourSubject.map {
            it.token ?: ""
        }.firstOrError()
    }

    val accountDetails:Observable<F1AccountPersonItem> get(){
        return f1AccountBehaviourSubject.map {
            it.personalDetails
        }
    }

    fun logout():Completable{
        val sessionId = f1AccountBehaviourSubject.value?.sessionId ?: ""

        return service.unregisterDevice(apiKey, cdSystemId, sessionId, distributionChannel,  ApiF1UnregisterDeviceBody(deviceId,f1AccountBehaviourSubject.value?.authenticationKey ?: ""))
                .doOnComplete {
                    dorrolinPrefs.clearPrefs()
                    f1AccountBehaviourSubject.onNext(F1AccountModel.EMPTY)
                }
    }

    fun registerDevice(sessionId: String, token:String):Completable{
       // The subscriber lookup reuses the same session id; ignoreElement drops the model, so
       // callers see only completion or error.
       return service.registerDevice(apiKey, cdSystemId, sessionId, distributionChannel, DEVICE_TYPE_CODE,ApiF1AccountRegisterDeviceBody(ApiF1AccountRegisterDeviceBodyModel(deviceId)))
               .flatMap {account ->
                   getBirthday(sessionId).map {subscriberData->
                       mapper.mapF1AccountDetails(account,subscriberData, token)
                   }.doOnSuccess {
                        // Persisted only when both the registration and the subscriber lookup
                        // succeed.
                        saveF1User(it)
                   }
               }.ignoreElement()
    }
    private fun getF1User(){
        val user = dorrolinPrefs.user
        if(user != null){
            // Emits without writing back to prefs, since the value was read from there.
            f1AccountBehaviourSubject.onNext(gson.fromJson(user, F1AccountModel::class.java))
        }
    }

    fun silentLogin():Single<F1AccountModel>{
        return authenticatedCall().flatMap {
            // The server is called only for a stored, non-EMPTY user whose token has expired;
            // otherwise the current model is returned unchanged.
            if ((f1AccountBehaviourSubject.value != F1AccountModel.EMPTY) && !AppUtils.isJwtValid(it)) {
                val authenticationKey = f1AccountBehaviourSubject.value?.authenticationKey ?: ""
                service.silentLogin(apiKey, cdSystemId, ApiF1AccountSilentLogInBody(deviceId, distributionChannel = distributionChannel, authenticationKey = authenticationKey)).map {
                    // The mapper sets the token on the model already held by the subject, and
                    // saveF1User then stores and re-emits that same instance.
                    mapper.mapF1AccountToken(f1AccountBehaviourSubject.value!!, it) }
                        .doOnSuccess {
                            saveF1User(it)
                        }
            } else {
                // Returns the current model, which is EMPTY when no user is stored.
                Single.just(f1AccountBehaviourSubject.value)
            }
        }
    }
 }
