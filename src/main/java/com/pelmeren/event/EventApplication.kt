package com.pelmeren.event

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.imageloader.ICImageLoader
import app.picasso.PicassoImageLoaderAdapter
import com.pelmeren.event.data.Injection
import com.pelmeren.remoteconfig.RemoteConfigWorker

/**
 * Sets up what every screen needs before it starts: the service locator, the image loader and
 * WorkManager (configured here, as the app declares no WorkManager initializer).
 */
open class EventApplication : Application(), Configuration.Provider {

    /**
     * Runs once per process, before any activity. KEEP below leaves a request still pending or
     * running under that name in place, so no second one is queued.
     */
    override fun onCreate() {
        super.onCreate()
        Injection.init(this)
        ICImageLoader.init(PicassoImageLoaderAdapter(this))
        // Refreshes the grand prix list in the background once a network is there.
        WorkManager.getInstance(this)
            .enqueueUniqueWork("RemoteConfigWorker", ExistingWorkPolicy.KEEP, RemoteConfigWorker.createRequest())
    }

    /**
     * WorkManager.getInstance in onCreate reads this default configuration.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
