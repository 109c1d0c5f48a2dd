/*
 * Finds a named cookie for a site in the WebView cookie store, URL-decodes its value and parses it
 * as JSON to get the subscription token. That token is a JWT, and its SessionId claim is read as
 * well. Both go to the account repository to register the device on ioScheduler. The outcome is
 * posted on mainScheduler to registerLiveData, and the subscription joins compositeDisposable.
 */
package dorrolin

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.auth0.android.jwt.JWT
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.account.model.ApiF1CookieResponse
import com.google.gson.Gson
import event.Event
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.net.URLDecoder
import logging.Logger

class AccountCookieViewModel(
  private val cookieManager: CookieManager,
  private val f1AccountRepo: F1AccountRepo,
  private val gson: Gson,
  private val ioScheduler: Scheduler,
  private val mainScheduler: Scheduler
) : BaseViewModel() {

  val cookieLiveData = MutableLiveData<Event<Boolean>>()
  val registerLiveData = MutableLiveData<Event<Boolean>>()

  fun readSessionCookie(siteName: String, cookieName: String) {
    // With no cookies for the site, or no matching entry with a non-empty value, nothing is posted
    // to either LiveData.
    cookieManager.getCookie(siteName)?.let { cookies ->
      cookies.split(";".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
        .find { it.trim().substringBefore("=") == cookieName && it.substringAfter("=").isNotEmpty() }
        ?.split("=".toRegex())
        ?.dropLastWhile { it.isEmpty() }
        ?.toTypedArray()
        ?.let {
          // Entries are split on ';' then '='; the first entry named cookieName with a value wins.
          // Example: " token=abc" gives [" token", "abc"], so index 1 is the value.
          handleCookieResponse(it[1])
          // This is posted right after the registration is subscribed, so it comes before
          // registerLiveData reports the outcome.
          cookieLiveData.value = Event(true)
        }
    }
  }

  private fun handleCookieResponse(cookie: String) {
    val decodedCookie = URLDecoder.decode(cookie, "UTF-8")
    val cookieResponse: ApiF1CookieResponse =
      gson.fromJson(decodedCookie, ApiF1CookieResponse::class.java)
    registerDevice(cookieResponse.data.subscriptionToken)
  }

  private fun extractSessionId(jwtToken: String): String {
    val jwt = JWT(jwtToken)
    val sessionId = jwt.getClaim("SessionId").asString()
    // A token without a SessionId claim still registers, with an empty session id.
    return sessionId ?: ""
  }

  private fun registerDevice(jwtToken: String) {
    f1AccountRepo.registerDevice(extractSessionId(jwtToken), jwtToken)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .doOnComplete {
        registerLiveData.value = Event(true)
      }
      // A failed registration posts false, so the page clears the cookies and the user can sign in again.
      .subscribeBy(onError = { Logger.error(it); registerLiveData.value = Event(false) })
      .addTo(compositeDisposable)
  }

}
