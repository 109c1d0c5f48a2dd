package app.imageloader

fun android.widget.ImageView.load(builder: app.imageloader.ImageLoaderBuilder) {
    app.imageloader.ICImageLoader.load(context, builder)
}

/**
 * A null url is passed on inside the URL model; the error image stays NoImage.
 */
fun android.widget.ImageView.load(url: kotlin.String?, placeholder: app.imageloader.ImageModel.ImageResource = ImageModel.ImageResource.NoImage) {
    load(ImageLoaderBuilder(
        model = ImageModel.URL(url),
        target = ImageTarget.View(this),
        placeholderImage = placeholder
    ))
}
