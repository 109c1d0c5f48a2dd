package dorrolin

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.account.F1AccountRepo
import io.reactivex.Scheduler
import com.google.gson.Gson

class WebViewModelFactory (
        private val cookieManager: CookieManager,
        private val f1AccountRepo: F1AccountRepo,
        private val gson: Gson,
        private val ioScheduler: Scheduler,
        private val mainScheduler: Scheduler) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: this factory always returns an AccountCookieViewModel whatever modelClass is
     * requested, so it must only be used for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountCookieViewModel(
                cookieManager,
                f1AccountRepo,
                gson,
                ioScheduler,
                mainScheduler
        ) as T
    }
}
