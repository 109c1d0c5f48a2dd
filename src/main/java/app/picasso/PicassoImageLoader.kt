/*
 * Adapts a generic image request to Picasso. load casts the builder's target to a view target and
 * turns the model into a Picasso request. It then applies the placeholder, error image and fade
 * settings and loads the image into the view. A private callback reports the result back through
 * the builder. Picasso.get() returns the singleton that PicassoImageLoaderAdapter installs.
 */
package app.picasso

import android.content.Context
import app.imageloader.ImageLoader
import app.imageloader.ImageLoaderBuilder
import app.imageloader.ImageModel
import app.imageloader.ImageTarget
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

object PicassoImageLoader : ImageLoader {
    /**
     * A target that is not ImageTarget.View fails the cast with ClassCastException. A
     * DrawableResource model throws UnsupportedOperationException before any request is built.
     */
    override fun load(context: Context, builder: ImageLoaderBuilder) {
        (builder.target as ImageTarget.View).also { target ->
            val picassoRequestCreator = Picasso.get().let { picasso ->
                when (builder.model) {
                    is ImageModel.URL -> picasso.load(builder.model.url)
                    is ImageModel.ImageResource.Resource -> picasso.load(builder.model.resId)
                    is ImageModel.ImageResource.DrawableResource ->
                        throw UnsupportedOperationException("Picasso doesn't support Drawable Resource handling, please use the native approach.")
                    // NoImage gives a null request, so the block below is skipped: the view is
                    // left untouched and neither callback fires.
                    ImageModel.ImageResource.NoImage -> null
                }
            }

            // Placeholder and error images accept both resource ids and drawables, unlike the main
            // model. Any other case keeps Picasso's default.
            picassoRequestCreator?.also { it.apply {
                // set placeholder image.
                when (builder.placeholderImage) {
                    is ImageModel.ImageResource.Resource -> placeholder(builder.placeholderImage.resId)
                    is ImageModel.ImageResource.DrawableResource -> placeholder(builder.placeholderImage.drawable)
                    else -> Unit
                }

                // set error image.
                when (builder.errorImage) {
                    is ImageModel.ImageResource.Resource -> error(builder.errorImage.resId)
                    is ImageModel.ImageResource.DrawableResource -> error(builder.errorImage.drawable)
                    else -> Unit
                }

                // set fade in animation.
                if (!builder.fadeInAnimation) noFade()

                // load image
                into(target.value, PicassoCallback(builder))
            }}
        }
    }

    /**
     * Forwards Picasso's outcome to the builder's hooks; the exception passed to onError is
     * dropped.
     */
    private class PicassoCallback(private val builder: ImageLoaderBuilder) : Callback {
        override fun onError(e: Exception) = builder.onImageError()
        override fun onSuccess() = builder.onImageLoaded()
    }
}
