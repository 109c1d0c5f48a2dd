package css

/**
 * Style sheets shipped in the app's assets, handed to a ContentView as the link its page loads
 * them by.
 */
object CssLoader {

    /** [path] is relative to the assets folder; the sheet serves all media. */
    fun fromAsset(path: String, media: String?): String =
        "<link rel=\"stylesheet\" href=\"file:///android_asset/$path\">"
}
