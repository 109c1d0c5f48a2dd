package app.navigation

import androidx.fragment.app.Fragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Prefetcher
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.currentGrandPrix
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import com.pelmeren.event.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The main screen on the current grand prix (fomId 1101), its season, map data and articles
 * prefetched from the stand-in server as the app's start does, for opening screens through its
 * navigator.
 */
fun mainScreen(): MainActivity {
    val app = startApp()
    // The current grand prix is stored as selected before the prefetch runs and before
    // MainActivity reads it.
    Prefs.setSelectedGP(app, currentGrandPrix(app).raceInfo.fomId)
    runBlocking { Prefetcher.prefetch(app) }
    // The prefetch stores map data on another thread. Waiting for the "pelmeren" entry means
    // MainActivity opens with it in place.
    waitFor { Prefs.getMapData(app, "pelmeren").isNotEmpty() }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The fragment the navigator shows, once it has its view. */
val MainActivity.screen: Fragment
    get() {
        var shown: Fragment? = null
        // A fragment is found before its view is created, so only one with a view counts. It is
        // captured inside the condition because the wait only tells when the condition held.
        waitFor { supportFragmentManager.findFragmentById(R.id.main_fragment)?.takeIf { it.view != null }?.also { shown = it } != null }
        return shown!!
    }
