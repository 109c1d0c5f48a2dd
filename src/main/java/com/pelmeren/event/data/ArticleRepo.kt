/*
 * Keeps a local Realm store of articles in step with a remote content API reached through Retrofit
 * and RxJava. Each public read first returns what is already stored, then asks the network and
 * calls back again with newer data. A list request puts the fetched item metadata in a queue in
 * the companion object, deletes stored articles for that Grand Prix that are missing from it, and
 * then fetches queued articles one at a time before a final callback with a fresh query. Every
 * caller shares the one queue.
 */
package com.pelmeren.event.data

import android.content.Context
import network.HttpClientProvider
import app.realm.executeTransactionAndClose
import app.realm.insertOrUpdate
import app.realm.queryAllCopied
import app.realm.queryFirst
import com.pelmeren.event.R
import io.realm.Realm
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import logging.Logger

class ArticleRepo {
    companion object {
        /**
         * getArticleList adds to this queue, processPrefetchList takes from its head, and
         * removeDeletedArticles reads it as the current list.
         */
        internal val articlesToPrefetch = mutableListOf<ArticleMeta>()

        /**
         * A new Retrofit service is built on every call, after HttpClientProvider.configure sets up
         * the shared client.
         */
        private fun getService(context: Context): ArticleService {
            val baseUrl = context.getString(R.string.content_base_url)
            HttpClientProvider.configure()
            val client = HttpClientProvider.createClient()
            val serviceBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            return serviceBuilder
                .build()
                .create<ArticleService>(ArticleService::class.java)
        }

        /**
         * Stores the fetched article with a fresh checksum. The callback runs on the main thread
         * after both success and failure, so the prefetch chain keeps going when one article
         * fails. A null id returns without calling the callback.
         */
        private fun getArticleSync(context: Context, id: String?, callback: (() -> Unit)?) {
            if (id == null) return
            Logger.log("Fetching Article Sync - $id")
            getService(context)
                .getArticle(
                    context.getString(R.string.content_api_key),
                    id
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.generateChecksum()
                    it.insertOrUpdate()
                    callback?.invoke()
                }, {
                    Logger.log("Error ${it.message}")
                    callback?.invoke()
                })
        }

        fun getArticle(
            context: Context,
            id: String,
            callback: (article: Article) -> Unit,
            error: (throwable: Throwable) -> Unit
        ) {
            // An empty checksum means nothing was stored, so the network copy is always saved and
            // delivered.
            var checksum = ""
            val articles = Article().queryAllCopied { equalTo("id", id) }
            // A stored copy is delivered at once, so callback can run twice: once here and again
            // if the server copy differs.
            if (articles.isNotEmpty()) {
                val article = articles.first()
                checksum = article.checksum
                callback.invoke(article)
            }

            getService(context)
                .getArticle(
                    context.getString(R.string.content_api_key),
                    id
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.generateChecksum()
                    // Example: the stored checksum is "a1" and the server copy also hashes to
                    // "a1", so nothing is saved and callback is not called again. Any other value
                    // replaces the record and calls callback a second time.
                    if (checksum.isEmpty() || checksum != it.checksum) {
                        it.insertOrUpdate()
                        callback.invoke(it)
                    }
                }, { error.invoke(it) })
        }

        fun getArticleList(
            context: Context,
            locale: String,
            grandPrix: GrandPrixModel,
            finished: (result: List<Article>) -> Unit,
            error: (Throwable) -> Unit
        ) {
            // Keeps articles in this locale that carry this Grand Prix's tag. If any exist,
            // finished runs now and runs again after the refresh.
            val result = Article().queryAllCopied { equalTo("locale", locale) }
                .filter { it.articleTags.any { articleTagMeta -> articleTagMeta.id == grandPrix.raceInfo.articleTag } }
            if (result.isNotEmpty()) {
                Logger.log("${result.size} articles for ${grandPrix.assetSuffix}")
                finished.invoke(result)
            }

            Logger.log(context.getString(R.string.content_base_url) + "/v1/editorial/articles?tags=${grandPrix.raceInfo.articleTag}")

            getService(context)
                .getArticleList(
                    context.getString(R.string.content_api_key),
                    locale,
                    grandPrix.raceInfo.articleTag
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.gp = grandPrix.raceInfo.fomId
                    it.locale = locale
                    it.insertOrUpdate()
                    articlesToPrefetch.addAll(it.items)
                    Logger.log("${articlesToPrefetch.size}")
                    // This must run before the queue is drained, because removeDeletedArticles
                    // uses the queue contents as the current list and does nothing when the queue
                    // is empty.
                    removeDeletedArticles(locale, grandPrix)
                    processPrefetchList(context, locale) {
                        // This query runs only after every queued article is handled, so it
                        // includes new fetches and leaves out deleted articles.
                        val newResult = Article().queryAllCopied { equalTo("locale", locale) }
                            .filter { item -> item.articleTags.any { articleTagMeta -> articleTagMeta.id == grandPrix.raceInfo.articleTag } }
                        Logger.log("${newResult.size} articles for ${grandPrix.assetSuffix}")

                        finished.invoke(newResult)
                    }
                }, { error.invoke(it) })
        }

        // Deletes stored articles tagged for this Grand Prix that are no longer in the fetched list
        internal fun removeDeletedArticles(locale: String?, model: GrandPrixModel) {
            // An empty queue skips deletion, so an empty list response never removes stored
            // articles.
            if (articlesToPrefetch.isNotEmpty()) {
                val articlesInRealm = Article().queryAllCopied { equalTo("locale", locale) }
                val deleted = articlesInRealm.filter {
                    val partOfGpTag = it.articleTags.any { tag -> tag.id == model.raceInfo.articleTag }
                    // Example: stored ids A, B and C carry the tag and the queue holds A and C, so
                    // only B is deleted.
                    val isInList = articlesToPrefetch.any { meta -> it.id == meta.id }

                    partOfGpTag && !isInList
                }.map {
                    it.id ?: ""
                }

                deleted.forEach {
                    // Closes the Realm and ends the transaction even when the delete fails.
                    Realm.getDefaultInstance().executeTransactionAndClose { realm ->
                        realm.where(Article::class.java)
                            .equalTo("id", it)
                            .findAll()
                            .deleteAllFromRealm()
                    }
                }
            }
        }

        // Fetches queued articles one at a time, only when missing locally or outdated
        internal fun processPrefetchList(context: Context, locale: String?, finished: () -> Unit) {
            if (articlesToPrefetch.isNotEmpty()) {
                // Each step removes the head, so the queue shrinks by one and the recursion ends
                // when it is empty.
                val meta = articlesToPrefetch.removeAt(0)
                val result = Article().queryFirst { equalTo("id", meta.id) }
                result
                    ?.let {
                        // A stored article is fetched again only if its lastUpdated is strictly
                        // earlier than the queued metadata's. When it is fetched, recursion goes
                        // on from the fetch callback, so only one request runs at a time. When it
                        // is not fetched, recursion goes on at once on the current thread.
                        if (it.lastUpdated.before(meta.lastUpdated)) {
                            getArticleSync(context, it.id) {
                                processPrefetchList(context, locale, finished)
                            }
                        } else {
                            processPrefetchList(context, locale, finished)
                        }
                    }
                    ?: run {
                        // Articles not stored locally are always fetched.
                        getArticleSync(context, meta.id) {
                            processPrefetchList(context, locale, finished)
                        }
                    }
            } else {
                finished.invoke()
            }
        }
    }
}
