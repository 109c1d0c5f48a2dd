/*
 * Checks the account repository against StubServer: registering a device after sign-in stores the
 * user's details, session id and a valid JWT in f1AccountBehaviourSubject, silentLogin keeps a
 * valid token and renews an expired one, and logout resets the subject to F1AccountModel.EMPTY.
 */
package com.pelmeren.event.data

import app.support.AppUtils
import com.pelmeren.event.data.account.model.F1AccountModel
import com.pelmeren.event.data.account.model.F1AccountPersonItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class F1AccountRepoTest {
    init {
        startApp()
    }

    @Test
    fun registeringTheDeviceStoresTheUser() {
        val sessionId = signIn(Injection.provideF1AccountRepo())

        // A fresh provideF1AccountRepo call must see the signed-in user, so the subject's state is
        // shared across calls.
        val user = Injection.provideF1AccountRepo().f1AccountBehaviourSubject.value!!
        assertEquals(F1AccountPersonItem("Ann Lee", "ann.lee@example.org", "31-01-1990"), user.personalDetails)
        assertEquals(sessionId, user.sessionId)
        assertTrue(AppUtils.isJwtValid(user.token))
    }

    @Test
    fun silentLoginRenewsTheTokenAndLogoutForgetsTheUser() {
        signIn(Injection.provideF1AccountRepo())
        val repo = Injection.provideF1AccountRepo()
        val user = repo.f1AccountBehaviourSubject.value!!
        assertEquals(user.token, repo.silentLogin().blockingGet().token)

        // A token that expired an hour ago.
        val base64 = Base64.getUrlEncoder().withoutPadding()
        // Built by hand: a header, a payload whose exp is 3600 s before now in seconds, and a
        // fixed third part, each Base64url without padding; silentLogin must replace it with a
        // token isJwtValid accepts.
        val expired = base64.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." +
            base64.encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 - 3600}}".toByteArray()) + ".c2ln"
        repo.f1AccountBehaviourSubject.onNext(user.copy(token = expired))
        val renewed = repo.silentLogin().blockingGet().token
        assertNotEquals(expired, renewed)
        assertTrue(AppUtils.isJwtValid(renewed))

        repo.logout().blockingAwait()
        assertEquals(F1AccountModel.EMPTY, Injection.provideF1AccountRepo().f1AccountBehaviourSubject.value)
    }
}
