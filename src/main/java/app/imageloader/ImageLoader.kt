/*
 * Contract for starting one image load that a builder describes.
 */
package app.imageloader

import android.content.Context

interface ImageLoader {
    fun load(context: Context, builder: ImageLoaderBuilder)
}
