/*
 * Configures a Picasso instance whose OkHttp downloader uses a disk cache, installs it as
 * Picasso's singleton and hands out PicassoImageLoader, which reads that singleton.
 */
package app.picasso

import android.app.Application
import android.content.Context
import app.imageloader.ImageLoader
import app.imageloader.ImageLoaderProvider
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

data class PicassoImageLoaderAdapter(
    private val app: Application,
    private val imageIndicatorEnabled: Boolean = false
) : ImageLoaderProvider {

    /**
     * Picasso.setSingletonInstance throws IllegalStateException if a singleton already exists, so
     * this can run only once and must come before any Picasso.get().
     */
    override fun getImageLoader(): ImageLoader =
        Picasso.Builder(app.applicationContext)
            .downloader(OkHttp3Downloader(createOkHttpClient(app.baseContext)))
            .indicatorsEnabled(imageIndicatorEnabled)
            .build().also { Picasso.setSingletonInstance(it) }
            .run { PicassoImageLoader }

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, stored in "PicassoCache" under the context's cache
     * directory.
     */
    private fun createOkHttpClient(context: Context) =
        // setup cache
        Cache(File(context.cacheDir, "PicassoCache"), 50 * 1024 * 1024L) // 50MB cache

            // init okhttp 3 client
            .let { cache -> OkHttpClient.Builder().cache(cache).build() }
}
