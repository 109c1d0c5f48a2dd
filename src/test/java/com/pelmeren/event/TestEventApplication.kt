package com.pelmeren.event

import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.Picasso

/**
 * The app's Application in the tests (robolectric.properties). One JVM runs many tests, each with a
 * new Application, so the process-wide instances that the app sets up once per process are cleared
 * before the app sets them up again.
 */
class TestEventApplication : EventApplication() {
    override fun onCreate() {
        // These are static fields, read by their private names and set to null. Picasso and
        // WorkManager both throw IllegalStateException when set up a second time.
        listOf(Picasso::class.java to "singleton", WorkManagerImpl::class.java to "sDefaultInstance").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Cleared before super.onCreate, which sets them up again.
        super.onCreate()
    }
}
