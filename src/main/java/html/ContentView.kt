package html

import android.content.Context
import android.webkit.WebView

/**
 * A WebView that shows an HTML fragment inside a page carrying the loaded style sheets.
 */
class ContentView(context: Context?) : WebView(context) {

    private val css = StringBuilder()

    fun loadCss(css: String): ContentView {
        // Goes into <head> as given, so pass whole <style> or <link> elements; each call adds
        // more.
        this.css.append(css)
        return this
    }

    fun loadHtml(html: String?) {
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">$css</head>" +
            "<body>${html ?: ""}</body></html>"
        // Relative URLs in the page resolve against the app's assets folder.
        loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null)
    }
}
