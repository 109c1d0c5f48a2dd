/*
 * Supplies the concrete ImageLoader that ICImageLoader.init installs as its delegate.
 */
package app.imageloader

interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
