/*
 * A list of ArticleMeta items stored as a Realm object, along with total, skip and limit counters
 * and gp and locale strings. The init block copies the plain constructor parameters into the
 * fields, and the realmGet/realmSet pairs read and write those fields without any checks.
 */
package com.pelmeren.event.data

import io.realm.RealmList
import io.realm.RealmObject

open class ArticleList(
        total: Int = 0,
        skip: Int = 0,
        limit: Int = 0,
        items: RealmList<ArticleMeta> = RealmList(),
        gp: String = "",
        locale: String = "en-GB") : RealmObject() {

    // MARK: - Variables
    var total: Int = 0
    var skip: Int = 0
    var limit: Int = 0
    var items: RealmList<ArticleMeta> = RealmList()
    var gp: String = ""
    /**
     * The init block runs after this initializer and overwrites it, so ArticleList() with no
     * arguments ends up with locale "en-GB", not the empty string.
     */
    var locale: String = ""

    // MARK: Init
    init {
        this.total = total
        this.skip = skip
        this.limit = limit
        this.items = items
        this.gp = gp
        this.locale = locale
    }

    // The accessors that the Realm proxy (io.realm.ArticleListRealmProxy) overrides
    open fun `realmGet$total`() = total
    open fun `realmSet$total`(value: Int) { total = value }
    open fun `realmGet$skip`() = skip
    open fun `realmSet$skip`(value: Int) { skip = value }
    open fun `realmGet$limit`() = limit
    open fun `realmSet$limit`(value: Int) { limit = value }
    open fun `realmGet$items`() = items
    open fun `realmSet$items`(value: RealmList<ArticleMeta>) { items = value }
    open fun `realmGet$gp`() = gp
    open fun `realmSet$gp`(value: String) { gp = value }
    open fun `realmGet$locale`() = locale
    open fun `realmSet$locale`(value: String) { locale = value }
}
