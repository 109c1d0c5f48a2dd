/*
 * Describes one load request: the source model, the target, placeholder and error images, success
 * and error callbacks, and a fade-in flag that defaults to on.
 */
package app.imageloader

data class ImageLoaderBuilder(
    val model: ImageModel,
    val target: ImageTarget,
    val placeholderImage: ImageModel.ImageResource = ImageModel.ImageResource.NoImage,
    val errorImage: ImageModel.ImageResource = ImageModel.ImageResource.NoImage,
    val onImageLoaded: () -> Unit = {},
    val onImageError: () -> Unit = {},
    val fadeInAnimation: Boolean = true
)
