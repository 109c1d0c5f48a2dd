/*
 * Creates an ArticleViewModel from the repository, event id and the io and main schedulers this
 * factory was given.
 */
package article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arguments.ArticleViewModel
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import io.reactivex.Scheduler

class ArticleViewModelFactory(
    private val dorrolinRepo: DorrolinRepo,
    private val eventId: String,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every request gets an ArticleViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ArticleViewModel(dorrolinRepo, eventId, ioScheduler, mainScheduler) as T
}
