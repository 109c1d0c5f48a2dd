/*
 * Checks the Dorrolin repository against StubServer for grand prix 1101 in a signed-in session:
 * the waiver's adult age, posting an adult agreement and reading it back, then adding a child. The
 * init block empties the caches before the repo field is read from Injection.
 */
package com.pelmeren.event.data

import com.pelmeren.event.data.dorrolin.model.ApiDorrolinPerson
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DorrolinRepoTest {
    init {
        startApp()
    }
    private val repo = Injection.dorrolinRepo

    @Test
    fun anAgreementIsPutAndReadBackAndAChildAdded() {
        signIn()
        assertEquals(18, repo.getWaivers("1101").blockingGet().first().adultAge)
        val adult = DorrolinPerson(firstname = "Ann", lastname = "Lee", dateOfBirth = "31-01-1990", lang = "en", healthAgree = 1)
        repo.postWaivers("1101", DorrolinModel(person = adult)).blockingGet()
        // Each agreement entry holds either an adult or a minor; after the child is posted the
        // list holds two entries, the adult first and the child second.
        assertEquals(listOf("Ann"), repo.getAgreement("1101").blockingGet().map { it.data.adult?.firstname })

        val child = ApiDorrolinPerson(firstname = "Tom", lastname = "Lee", dateOfBirth = "01-06-2015", lang = "en", healthAgree = 1, relation = "son")
        repo.postChild("1101", listOf(child)).blockingAwait()
        val codes = repo.getAgreement("1101").blockingGet().map { it.data }
        assertEquals(listOf("Ann", null), codes.map { it.adult?.firstname })
        assertEquals(listOf(null, "Tom"), codes.map { it.minor?.firstname })
    }
}
