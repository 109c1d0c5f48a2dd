/*
 * Checks ArticleRepo against StubServer with an emptied Realm: listing a grand prix's English
 * articles, with a stale stored copy refreshed, then loading one article by id.
 */
package com.pelmeren.event.data

import app.realm.insertOrUpdate
import app.realm.queryFirst
import com.pelmeren.event.R
import com.pelmeren.event.AppStart.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleRepoTest {
    private val app = startApp()

    @Test
    fun articleListOfAGrandPrixAndOneArticle() {
        // A stored copy whose update time has no milliseconds, older than the listing's: it is fetched again.
        Article().apply { id = "art-pelmeren-news"; locale = "en"; updatedAt = "2025-02-01T09:00:00Z" }.insertOrUpdate()
        var list: List<Article>? = null
        ArticleRepo.getArticleList(app, "en", currentGrandPrix(app), { list = it }, { throw it })
        // The wait is for a list of four, so an earlier, shorter delivery does not end it.
        runUntil { list?.takeIf { it.size == 4 } }
        // The stored copy's update time must now be the listing's, in the form with milliseconds.
        assertEquals("2025-03-01T09:00:00.000Z", Article().queryFirst { equalTo("id", "art-pelmeren-news") }!!.updatedAt)
        assertEquals(setOf("art-pelmeren-news", "art-pelmeren-dorrolin", "art-pelmeren-fanzone", "art-pelmeren-paddock"),
            list!!.map { it.id }.toSet())

        val article = mutableListOf<Article>()
        // getArticle is not waited for: the article must already have been delivered when the call
        // returns, from what the listing stored.
        ArticleRepo.getArticle(app, "art-pelmeren-dorrolin", { article += it }, { throw it })
        assertTrue(article.single().articleTags.any { it.id == app.getString(R.string.dorrolin_tag) })
        assertTrue(article.single().body.single().fields?.richTextBlock.orEmpty().contains("QR code"))
    }
}
