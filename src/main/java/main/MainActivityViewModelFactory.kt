package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.MainViewModel
import com.pelmeren.event.data.account.F1AccountRepo
import io.reactivex.Scheduler

/** Builds MainViewModel, which needs none of the services Injection hands in. */
class MainActivityViewModelFactory(
    f1AccountRepo: F1AccountRepo,
    ioScheduler: Scheduler,
    mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * Every modelClass gets a MainViewModel; request only MainViewModel from this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel() as T
}
