package network

import okhttp3.OkHttpClient

/**
 * The one OkHttp client that every Retrofit service of the app shares (one connection pool).
 */
object HttpClientProvider {
    private lateinit var client: OkHttpClient

    /** Builds the shared client on the first call; later calls keep it. */
    @Synchronized
    fun configure() {
        // Only the first call builds the client; @Synchronized stops two threads from building
        // two.
        if (!::client.isInitialized) client = OkHttpClient()
    }

    /** The shared client; configure runs first. */
    fun createClient(): OkHttpClient = client
}
