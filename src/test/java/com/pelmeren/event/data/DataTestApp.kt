package com.pelmeren.event.data

import android.app.Application
import android.os.Looper
import app.realm.executeTransactionAndClose
import com.auth0.android.jwt.JWT
import com.pelmeren.event.AppStart.runUntil
import com.pelmeren.event.data.account.F1AccountRepo
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The app as the data tests use it: the stand-in server started and reset, the Realm cache of
 * articles and schedules emptied.
 */
fun startApp(): Application {
    val app = RuntimeEnvironment.getApplication()
    // start may find the server already running from an earlier test class; reset below still runs
    // every time.
    StubServer.start(app)
    // Resetting gives each test the server's first state, so counts asserted later start from
    // zero, such as a poll with 0 votes.
    StubServer.reset()
    // Without this, cached articles and schedules from an earlier test would let a repo answer
    // from Realm instead of the server.
    Realm.getDefaultInstance().executeTransactionAndClose { realm ->
        listOf(Article::class.java, ArticleList::class.java, Schedule::class.java).forEach { realm.where(it).findAll().deleteAllFromRealm() }
    }
    return app
}

/** The season as the app stores it at start, and its current grand prix (fomId 1101). */
fun currentGrandPrix(app: Application): GrandPrixModel {
    // runBlocking waits for getGpData to store the season, because getGrandPrixModel below only
    // reads what was stored.
    runBlocking { BelralinRepo.getGpData(app) {} }
    return GrandPrixModel.getGrandPrixModel(app, "1101")
}

/** Signs the subscriber in on the login page and registers this device with [repo], as the app does; returns the session id. */
fun signIn(repo: F1AccountRepo = Injection.f1AccountRepo): String {
    val token = StubServer.login()
    // The session id is a claim inside the token; a token without it fails here on the null check.
    val sessionId = JWT(token).getClaim("SessionId").asString()!!
    repo.registerDevice(sessionId, token).blockingAwait()
    return sessionId
}

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper, where the repos deliver their results, until [done] holds (see AppStart.runUntil). */
fun waitFor(done: () -> Boolean) {
    // runUntil loops until its block returns non-null; takeIf turns a false result into null.
    runUntil { true.takeIf { done() } }
}
