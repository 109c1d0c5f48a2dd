package app.base

import base.BaseViewModel
import com.pelmeren.event.data.account.F1AccountRepo
import io.reactivex.Scheduler

/** MainActivity's view model; it holds the same services as the other screens' models. */
class MainViewModel(
    private val f1AccountRepo: F1AccountRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel()
