/*
 * Checks RemoteConfigRepository when the network fails: a real background fetch first stores
 * remote_config.json in the files directory, then a repository whose service always throws
 * IOException reads that file.
 */
package com.pelmeren.event.data

import app.support.ServiceLocator
import com.pelmeren.remoteconfig.data.RemoteConfigRepository
import com.pelmeren.remoteconfig.data.api.F1RemoteConfigService
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = startApp()

    @Test
    fun offlineTheForegroundFetchFallsBackToTheConfigTheBackgroundFetchKeptAndTheBackgroundOneFails() {
        // As RemoteConfigWorker fetches.
        runBlocking { ServiceLocator.remoteConfigRepository().fetch(fromBackgroundTask = true) }
        val offline = RemoteConfigRepository(object : F1RemoteConfigService {
            override suspend fun getRemoteConfig(apiKey: String): ResponseBody = throw IOException("offline")
        }, "", File(app.filesDir, "remote_config.json"))

        // fetch(false), the foreground path, must return the four grand prix from the kept file;
        // fetch(true), the background path, must pass the IOException on.
        assertEquals(listOf("1100", "1101", "1102", "1103"), runBlocking { offline.fetch(false) }.map { it.raceInfo.fomId })
        assertThrows(IOException::class.java) { runBlocking { offline.fetch(true) } }
    }
}
