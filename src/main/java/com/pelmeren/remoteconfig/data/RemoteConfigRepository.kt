package com.pelmeren.remoteconfig.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelmeren.remoteconfig.data.api.F1RemoteConfigService
import com.pelmeren.remoteconfig.data.api.models.ApiGrandPrix
import com.pelmeren.remoteconfig.domain.models.GrandPrix
import java.io.File

/**
 * The season's grand prix list from the remote config. Each fetched config is kept in [cache]; a
 * foreground fetch that cannot reach the service falls back to it, while the background task
 * fails so that its worker retries.
 */
class RemoteConfigRepository(
    private val service: F1RemoteConfigService,
    private val apiKey: String,
    private val cache: File
) {
    suspend fun fetch(fromBackgroundTask: Boolean): List<GrandPrix> {
        val json = try {
            // The cache is overwritten only after the body is read, so a failed request keeps the
            // last good config.
            service.getRemoteConfig(apiKey).string().also { cache.writeText(it) }
        } catch (error: Exception) {
            // Without a cache the foreground caller also gets the error.
            if (fromBackgroundTask || !cache.exists()) throw error
            cache.readText()
        }
        // Parses fresh or cached text alike. A malformed document throws here, outside the
        // fallback.
        return Gson().fromJson<List<ApiGrandPrix>>(json, object : TypeToken<List<ApiGrandPrix>>() {}.type)
    }
}
