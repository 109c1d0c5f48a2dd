package base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view model's Rx subscriptions and disposes them when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Three accessors return this same CompositeDisposable.
     */
    val compositeDisposable = CompositeDisposable()

    val disposables: CompositeDisposable
        get() = compositeDisposable

    fun disposables(): CompositeDisposable = compositeDisposable

    override fun onCleared() {
        // clear() disposes every subscription but leaves the container usable, unlike dispose().
        compositeDisposable.clear()
        super.onCleared()
    }
}
