/*
 * Wraps a list of articles so it can be shown as one listable item.
 */
package app.support

import com.pelmeren.event.data.Article
import events.list.Listable

class ArticleList(val articles: List<Article>) : Listable
