package app.extensions

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Shows the view, or hides it without keeping its space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * This many density-independent pixels in pixels.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Calls [onTextChanged] with the whole text after each change. It replaces the watcher that an
 * earlier call added (kept in the tag), so a rebound field reports only to its latest caller.
 */
fun EditText.addTextWatcher(onTextChanged: (String) -> Unit) {
    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
    // The watcher is stored in the view's tag, replacing any other tag, and that is where the next
    // call finds it to remove it.
    tag = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // A null Editable is reported as an empty string.
        override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
    }.also { addTextChangedListener(it) }
}
