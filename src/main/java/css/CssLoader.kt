package css

/**
 * Style sheets shipped in the app's assets, handed to a ContentView as the link its page loads
 * them by.
 */
object CssLoader {

    /**
     * [path] is relative to the assets folder; [media] limits the sheet to a media query, null
     * for all media.
     */
    fun fromAsset(path: String, media: String?): String =
        "<link rel=\"stylesheet\" href=\"file:///android_asset/$path\"" +
            (media?.let { " media=\"$it\"" } ?: "") + ">"
}
