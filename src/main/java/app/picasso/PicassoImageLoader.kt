package app.picasso

import android.content.Context
import app.imageloader.ImageLoader
import app.imageloader.ImageLoaderBuilder
import app.imageloader.ImageModel
import app.imageloader.ImageTarget
import callback.ImageLoadCallback
import com.squareup.picasso.Picasso

object PicassoImageLoader : ImageLoader {
    /**
     * Only view targets are handled; any other target fails this cast with ClassCastException
     * before a request starts.
     */
    override fun load(context: Context, builder: ImageLoaderBuilder) {
        (builder.target as ImageTarget.ViewTarget).also { target ->
            val picassoRequestCreator = Picasso.get().let { picasso ->
                when (builder.model) {
                    is ImageModel.UrlModel -> picasso.load((builder.model as ImageModel.UrlModel).url)
                    is ImageModel.ImageResource.ResIdResource -> picasso.load((builder.model as ImageModel.ImageResource.ResIdResource).resId)
                    is ImageModel.ImageResource.DrawableResource ->
                        throw UnsupportedOperationException("Picasso doesn't support Drawable Resource handling, please use the native approach.")
                    // NoImage builds no request, so placeholder, error image and callbacks are all
                    // skipped and the view is left unchanged.
                    ImageModel.ImageResource.NoImage -> null
                }
            }

            // Placeholder and error images take only resource ids or drawables; any other model
            // leaves that option unset.
            picassoRequestCreator?.also { it.apply {
                // set placeholder image.
                when (builder.placeholderImage) {
                    is ImageModel.ImageResource.ResIdResource -> k((builder.placeholderImage as ImageModel.ImageResource.ResIdResource).resId)
                    is ImageModel.ImageResource.DrawableResource -> l((builder.placeholderImage as ImageModel.ImageResource.DrawableResource).drawable)
                }

                // set error image.
                when (builder.errorImage) {
                    is ImageModel.ImageResource.ResIdResource -> c((builder.errorImage as ImageModel.ImageResource.ResIdResource).resId)
                    is ImageModel.ImageResource.DrawableResource -> d((builder.errorImage as ImageModel.ImageResource.DrawableResource).drawable)
                }

                // set fade in animation.
                if (!builder.fadeInAnimation) j()

                // load image
                i(target.view, PicassoCallback(builder))
            }}
        }
    }

    /**
     * Maps load outcomes onto the builder hooks; the exception passed to onError is not forwarded.
     */
    private class PicassoCallback(private val builder: ImageLoaderBuilder) : ImageLoadCallback {
        override fun onError(e: Exception) = builder.onImageError()
        override fun onSuccess() = builder.onImageLoaded()
    }
}
