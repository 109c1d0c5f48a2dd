/*
 * Builds the articles view model from the values held by this factory, for ViewModelProvider.
 */
package dorrolin.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import io.reactivex.Scheduler

class ArticlesViewModelFactory(
    private val gp: GrandPrixModel,
    private val dorrolinRepo: DorrolinRepo,
    private val locale: String,
    private val articleTag: String,
    private val eventId: String,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The requested class is ignored and the cast is unchecked, so this factory fits only requests
     * for ArticlesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ArticlesViewModel(gp, dorrolinRepo, locale, articleTag, eventId, ioScheduler, mainScheduler) as T
}
