/*
 * Loads the event schedule for one fomId and locale. It first hands any Realm-cached copy to the
 * callback, then fetches over Retrofit with RxJava, running the request on the io scheduler and
 * delivering on the main thread. A fetched schedule gets its key fields and checksum set. It is
 * stored and delivered again only when nothing was cached or the checksum differs, so the callback
 * may fire zero, one or two times.
 */
package com.pelmeren.event.data

import network.HttpClientProvider

import android.content.Context

import app.realm.queryFirst
import app.realm.insertOrUpdate

import com.pelmeren.event.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class EventRepo {

    companion object {

        /**
         * Builds a new Retrofit service on every call, using the base url resource and a client
         * from HttpClientProvider after configuring it.
         */
        private fun getService(context: Context): EventService {
            val apiUrl = context.getString(R.string.schedule_base_url)
            HttpClientProvider.configure()
            val okHttpClient = HttpClientProvider.createClient()
            return Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(EventService::class.java)
        }

        fun getSchedule(context: Context, fomId: String, locale: String, callback: (Schedule) -> Unit, error: (Throwable) -> Unit) {

            //fetch cache if it exists
            var oldChecksum = ""
            val cachedSchedule = Schedule().queryFirst {
                equalTo(Schedule::locale.name, locale)
                        .equalTo(Schedule::fomId.name, fomId)
            }
            if (cachedSchedule != null) {
                oldChecksum = cachedSchedule.checksum
                callback.invoke(cachedSchedule)
            }

            val service = getService(context)
            val apiKey = context.getString(R.string.content_api_key)
            val observable = service.getSchedule(apiKey, "eventScheduleItem", fomId, locale)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            observable.subscribe({
                it.fomId = fomId
                it.locale = locale
                // The id joins both keys, so locale "en" with fomId "42" gives "en_42".
                it.id = "${locale}_$fomId"
                it.generateChecksum()
                // store and deliver only when nothing was cached or the content changed
                if(oldChecksum.isEmpty() || oldChecksum != it.checksum) {
                    it.insertOrUpdate()
                    callback.invoke(it)
                }
            }, {
                // Failures reach only the error callback, and a cached schedule that was already
                // delivered stays delivered.
                error.invoke(it)
            })
        }

    }

}
