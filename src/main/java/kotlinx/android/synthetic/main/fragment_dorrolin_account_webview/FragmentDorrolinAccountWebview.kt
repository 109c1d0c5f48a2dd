package kotlinx.android.synthetic.main.fragment_dorrolin_account_webview

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.pelmeren.event.R

// The views of layout fragment_dorrolin_account_webview, looked up in the fragment's view.
val Fragment.webView: WebView get() = requireView().requireViewById(R.id.webView)
// Read from WebView callbacks, which may come after the view is gone.
val Fragment.progressBar: ProgressBar? get() = view?.findViewById(R.id.progressBar)
