/*
 * Retrofit endpoints for listing editorial articles by locale and optional tag, and fetching one
 * article by id.
 */
package com.pelmeren.event.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleService {
    /**
     * The limit of 100 is fixed in the path, and a null tagId drops the tags query.
     */
    @GET("/v1/editorial/articles?limit=100")
    fun getArticleList(
        @Header("apiKey") apiKey: String,
        @Header("locale") locale: String,
        @Query("tags") tagId: String?
    ): Single<ArticleList>

    @GET("/v1/editorial/articles/{id}")
    fun getArticle(@Header("apiKey") apiKey: String, @Path("id") id: String): Single<Article>
}
