package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.ui.LiveDataUtils

/**
 * Calls [onChanged] with each value while [owner] is active.
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, onChanged: (T) -> Unit) =
    LiveDataUtils.observe(this, owner, onChanged)
