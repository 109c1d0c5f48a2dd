/*
 * Holds the tag-filtered article list and the check-in button state as LiveData for a screen to
 * observe. subscribe starts the button-state binding, and each loadArticles call fetches the list
 * once.
 */
package dorrolin.articles

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.ArticleRepo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import base.BaseViewModel
import app.dorrolin.bindButtonState
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import logging.Logger

class ArticlesViewModel(
    private val gp: GrandPrixModel,
    private val dorrolinRepo: DorrolinRepo,
    private val locale: String,
    private val articleTag: String,
    private val eventId: String,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel() {

    private val articles = MutableLiveData<List<Article>>()
    fun getArticles() : MutableLiveData<List<Article>> = articles

    private val dorrolinButtonState = MutableLiveData<DorrolinButtonState>()
    fun getDorrolinButtonState() : MutableLiveData<DorrolinButtonState> = dorrolinButtonState

    fun subscribe() {
        // The disposable joins the base class's disposables, so every call adds one more binding.
        bindButtonState(dorrolinRepo, ioScheduler, mainScheduler, eventId, dorrolinButtonState).addTo(disposables())
    }

    fun loadArticles(context: Context) {
        // setValue must run on the main thread, so the success callback has to arrive there; on
        // failure the error is only logged and the list keeps its last value.
        ArticleRepo.getArticleList(context, locale, gp, { articles ->
            this.articles.setValue(articles.filter {
                // An article is kept if any of its tags has an id equal to articleTag; an article
                // with no tags is dropped.
                it.articleTags.any { tag -> tag.id == articleTag } })
        },{
            Logger.error(it, "Failed to get article list")
        })
    }
}
