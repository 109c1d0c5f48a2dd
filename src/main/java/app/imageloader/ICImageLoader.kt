/*
 * Holds a process-wide image loader that sends each load to the delegate that init obtained from a
 * provider; calling load before init throws IllegalArgumentException.
 */
package app.imageloader

import android.content.Context

internal object ICImageLoader : ImageLoader {

    private lateinit var imageLoader: ImageLoader

    override fun load(context: Context, builder: ImageLoaderBuilder) {
        checkInitialized()
        imageLoader.load(context, builder)
    }

    private fun checkInitialized() {
        if (!::imageLoader.isInitialized) {
            throw IllegalArgumentException("Must call ICImageLoader.init() to perform any image loading operations")
        }
    }

    /**
     * Calling init again replaces the current delegate.
     */
    fun init(adapter: ImageLoaderProvider) {
        imageLoader = adapter.getImageLoader()
    }
}
