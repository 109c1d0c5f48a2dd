package com.pelmeren.event.data

import android.app.Application
import com.pelmeren.event.AppStart.runUntil
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The app as the data tests use it: the stand-in server started and reset, the Realm cache of
 * articles and schedules emptied.
 */
fun startApp(): Application {
    val app = RuntimeEnvironment.getApplication()
    StubServer.start(app)
    StubServer.reset()
    Realm.getDefaultInstance().apply {
        beginTransaction()
        listOf(Article::class.java, ArticleList::class.java, Schedule::class.java).forEach { where(it).findAll().deleteAllFromRealm() }
        commitTransaction()
    }
    return app
}

/** The season as the app stores it at start, and its current grand prix (fomId 1101). */
fun currentGrandPrix(app: Application): GrandPrixModel {
    runBlocking { BelralinRepo.getGpData(app) {} }
    return GrandPrixModel.getGrandPrixModel(app, "1101")
}

/** Runs the main looper, where the repos deliver their results, until [done] holds (see AppStart.runUntil). */
fun waitFor(done: () -> Boolean) {
    runUntil { true.takeIf { done() } }
}
