package com.pelmeren.event

import android.app.Activity
import android.os.Looper
import com.pelmeren.event.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** Starts the app as its launcher does and follows it from screen to screen. */
object AppStart {

    /** SplashActivity with its prefetch from the stand-in server, then the screen it goes on to. */
    fun fromLauncher(): ActivityController<Activity> {
        // The server must be running before SplashActivity starts its prefetch.
        StubServer.start(RuntimeEnvironment.getApplication())
        return next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
    }

    /** The activity that [from] starts next, created and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): ActivityController<Activity> {
        // nextStartedActivity is null until `from` starts an activity, and each call takes the
        // intent off the queue.
        val intent = runUntil { shadowOf(from).nextStartedActivity }
        // The activity is built from the intent's class and with the intent itself, so it gets its
        // extras.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper, while the other threads work, until [result] gives something (at most 20 s). */
    fun <T> runUntil(result: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Work from other threads lands on the main looper, which only runs when idled here.
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            // Throws IllegalStateException "timed out" once 20 s have passed without a result.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
