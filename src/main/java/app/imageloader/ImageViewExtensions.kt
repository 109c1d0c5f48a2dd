/*
 * ImageView shortcuts that pass loads to ICImageLoader with the view's own context; the URL form
 * makes the view itself the target.
 */
package app.imageloader

import android.widget.ImageView

fun ImageView.load(builder: ImageLoaderBuilder) {
    ICImageLoader.load(context, builder)
}

fun ImageView.load(url: String?, placeholder: ImageModel.ImageResource = ImageModel.ImageResource.NoImage) {
    load(ImageLoaderBuilder(
        model = ImageModel.URL(url),
        target = ImageTarget.View(this),
        placeholderImage = placeholder
    ))
}
