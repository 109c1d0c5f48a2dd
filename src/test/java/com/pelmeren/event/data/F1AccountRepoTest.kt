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

@RunWith(RobolectricTestRunner::class)
class F1AccountRepoTest {
    init {
        startApp()
    }

    @Test
    fun registeringTheDeviceStoresTheUser() {
        val sessionId = signIn(Injection.provideF1AccountRepo())

        val user = Injection.provideF1AccountRepo().f1AccountBehaviourSubject.value!!
        assertEquals(F1AccountPersonItem("Ann Lee", "ann.lee@example.org", "31-01-1990"), user.personalDetails)
        assertEquals(sessionId, user.sessionId)
        assertTrue(AppUtils.isJwtValid(user.token))
    }

    @Test
    fun silentLoginRenewsTheTokenAndLogoutForgetsTheUser() {
        signIn(Injection.provideF1AccountRepo())
        val repo = Injection.provideF1AccountRepo()
        val token = repo.f1AccountBehaviourSubject.value!!.token

        val renewed = repo.silentLogin().blockingGet().token
        assertNotEquals(token, renewed)
        assertTrue(AppUtils.isJwtValid(renewed))

        repo.logout().blockingAwait()
        assertEquals(F1AccountModel.EMPTY, Injection.provideF1AccountRepo().f1AccountBehaviourSubject.value)
    }
}
