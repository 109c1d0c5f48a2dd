package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.MainViewModel
import com.pelmeren.event.data.account.F1AccountRepo
import io.reactivex.Scheduler

class MainActivityViewModelFactory(
    private val f1AccountRepo: F1AccountRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(f1AccountRepo, ioScheduler, mainScheduler) as T
}
