package com.pelmeren.event.data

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
        var list: List<Article>? = null
        ArticleRepo.getArticleList(app, "en", currentGrandPrix(app), { list = it }, { throw it })
        runUntil { list }
        assertEquals(setOf("art-pelmeren-news", "art-pelmeren-dorrolin", "art-pelmeren-fanzone", "art-pelmeren-paddock"),
            list!!.map { it.id }.toSet())

        val article = mutableListOf<Article>()
        ArticleRepo.getArticle(app, "art-pelmeren-dorrolin", { article += it }, { throw it })
        assertTrue(article.single().articleTags.any { it.id == app.getString(R.string.dorrolin_tag) })
        assertTrue(article.single().body.single().fields?.richTextBlock.orEmpty().contains("QR code"))
    }
}
