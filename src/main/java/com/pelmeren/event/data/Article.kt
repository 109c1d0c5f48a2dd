package com.pelmeren.event.data

import com.newrelic.agent.android.instrumentation.Instrumented
import gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Constructor parameters all have defaults, which gives the no-argument constructor Realm needs.
 * The init block copies them into the fields.
 */
@Instrumented
open class Article(
        id: String? = null,
        createdAt: String? = null,
        updatedAt: String? = null,
        locale: String? = null,
        title: String? = null,
        articleType: String? = null,
        contentType: String? = null,
        hero: ArticleHero? = null,
        body: RealmList<ArticleAtom> = RealmList(),
        articleTags: RealmList<ArticleTag> = RealmList(),
        cannonicalUrl: String? = null,
        checksum: String = "") : RealmObject() {


    // MARK: - Variables
    var id: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null

    var locale: String? = null
    var title: String? = null
    var articleType: String? = null
    var contentType: String? = null

    var hero: ArticleHero? = null
    var body: RealmList<ArticleAtom> = RealmList()
    var articleTags: RealmList<ArticleTag> = RealmList()

    var cannonicalUrl: String? = null

    var checksum : String = ""

    // The stored value is kept, but reads are derived from updatedAt
    var lastUpdated: Date
        get() {
            // The pattern expects a literal trailing Z with milliseconds, for example
            // "2020-03-15T14:05:00.000Z".
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // The time is parsed as GMT, so the result does not depend on the device time zone.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.parse(updatedAt)
        }

    // MARK: Init
    init {
        this.id = id
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.locale = locale
        this.title = title
        this.articleType = articleType
        this.contentType = contentType
        this.hero = hero
        this.body = body
        this.articleTags = articleTags
        this.cannonicalUrl = cannonicalUrl
        this.checksum = checksum
        // This assignment sets the backing field only. Reads still parse updatedAt.
        this.lastUpdated = Date()
    }

    fun generateChecksum(): String {

        // The JSON includes the current checksum field, so the result depends on its value when
        // this is called.
        val json = Gson().toJson(this)
        // Arrays.toString renders the 16 digest bytes as signed decimals, such as "[12, -3, ...]".
        checksum = Arrays.toString(MessageDigest.getInstance("MD5").digest(json.toByteArray()))
        return checksum
    }
}
