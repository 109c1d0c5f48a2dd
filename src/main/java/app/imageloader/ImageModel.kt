/*
 * Image sources: a nullable URL string, or a resource, which is a drawable, a resource id, or
 * NoImage.
 */
package app.imageloader

import android.graphics.drawable.Drawable

sealed class ImageModel {
    data class URL(val url: String?) : ImageModel()
    sealed class ImageResource : ImageModel() {
        data class DrawableResource(val drawable: Drawable) : ImageResource()

        data class Resource(val resId: Int) : ImageResource()
        object NoImage : ImageResource()
    }
}
