package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

object LiveDataUtils {
    /**
     * Calls [onChanged] with each value of [liveData] while [owner] is active.
     */
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
        // LiveData removes this observer by itself when owner is destroyed.
        liveData.observe(owner) { onChanged(it) }
    }
}
