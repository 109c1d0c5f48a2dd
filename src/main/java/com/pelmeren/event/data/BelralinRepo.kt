/*
 * Prefetches Grand Prix and map data and stores it as JSON in Prefs, so later reads come from the
 * stored strings. getGpData maps the remote config into a Grand Prix list and saves it. getMapData
 * asks a Retrofit service for one map on the IO scheduler and saves the result under that map's
 * name. Both methods only log failures and leave the stored value as it was.
 */
package com.pelmeren.event.data

import android.content.Context
import com.pelmeren.event.R
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import logging.Logger
import mapper.GrandPrixMapper
import network.HttpClientProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import app.support.ServiceLocator

class BelralinRepo {

    companion object {

        /**
         * Builds a new Retrofit service on every call, with the base URL from a string resource;
         * HttpClientProvider.configure() always runs before createClient() supplies the client.
         */
        private fun getService(context: Context): BelralinService {
            val base = context.getString(R.string.belralin_base_url)

            HttpClientProvider.configure()

            return Retrofit.Builder()
                .baseUrl(base)
                .client(HttpClientProvider.createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BelralinService::class.java)
        }

        /**
         * The callback runs after the data is stored on success, and after the error is logged on
         * failure, so the caller can continue either way.
         */
        suspend fun getGpData(context: Context, callback: () -> Unit) {
            runCatching {
                val list = GrandPrixMapper.instance.map(ServiceLocator.remoteConfigRepository().fetch(false))

                Logger.log("Prefetch GP data")
                val json = GsonInstrumentation.toJson(Gson(), list)

                Prefs.setGPData(context, json)
                callback.invoke()
            }.onFailure { t ->
                Logger.log("Prefetch GP Data error ${t.message.orEmpty()}")
                callback.invoke()
            }
        }

        /**
         * Fire-and-forget: the subscription is not kept and nothing is returned, so callers can't
         * tell when or whether the map data reached Prefs.
         */
        fun getMapData(context: Context, map: String) {

            getService(context).getMapData(map).subscribeOn(Schedulers.io())
                .subscribe({ pois ->

                    val json = GsonInstrumentation.toJson(Gson(), pois)

                    Prefs.setMapData(context, map, json)
                    Logger.log("Prefetch map data $map")

                }) { err ->
                    Logger.log("Prefetch Map Data error $map ${err.message}")
                }
        }


    }
}
