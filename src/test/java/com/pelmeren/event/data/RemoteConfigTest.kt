package com.pelmeren.event.data

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.support.ServiceLocator
import com.pelmeren.event.AppStart.runUntil
import com.pelmeren.remoteconfig.RemoteConfigWorker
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
    private val cache = File(app.filesDir, "remote_config.json")

    @Test
    fun theBackgroundWorkerKeepsTheFetchedConfig() {
        cache.delete()
        val request = RemoteConfigWorker.createRequest()
        WorkManager.getInstance(app).enqueue(request)
        val work = runUntil { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.takeIf { it.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertEquals(listOf("1100", "1101", "1102"), Regex("\"fomId\":\"(\\d+)\"").findAll(cache.readText()).map { it.groupValues[1] }.toList())
    }

    @Test
    fun offlineTheForegroundFetchFallsBackToTheLastConfigAndTheBackgroundOneFails() {
        runBlocking { ServiceLocator.remoteConfigRepository().fetch(fromBackgroundTask = true) }
        val offline = RemoteConfigRepository(object : F1RemoteConfigService {
            override suspend fun getRemoteConfig(apiKey: String): ResponseBody = throw IOException("offline")
        }, "", cache)

        assertEquals(listOf("1100", "1101", "1102"), runBlocking { offline.fetch(false) }.map { it.raceInfo.fomId })
        assertThrows(IOException::class.java) { runBlocking { offline.fetch(true) } }
    }
}
