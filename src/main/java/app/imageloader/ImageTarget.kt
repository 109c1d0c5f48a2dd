/*
 * Destinations for loaded images; the one variant wraps an ImageView.
 */
package app.imageloader

import android.widget.ImageView

sealed class ImageTarget {
    data class View(val value: ImageView) : ImageTarget()
}
