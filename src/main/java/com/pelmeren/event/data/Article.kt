/*
 * Holds one article as a Realm object: text metadata, a hero, an ordered body of atoms, tags and
 * an MD5 checksum of its own JSON. The constructor parameters are plain values that the init block
 * copies into the fields, and the realmGet/realmSet pairs read and write those same fields.
 * lastUpdated is parsed from the updatedAt string on each read. generateChecksum hashes whatever
 * the content fields hold when it is called, so it has to run after they are set.
 */
package com.pelmeren.event.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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
    /**
     * Timestamp strings; only updatedAt feeds lastUpdated, while createdAt is just stored.
     */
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

    /**
     * Empty until generateChecksum fills it; a value passed to the constructor is stored as given
     * and is not checked against the content.
     */
    var checksum : String = ""

    // The stored value is kept, but reads are derived from updatedAt
    // Left out of the JSON that checksums hash: it holds the time of construction, not content
    @Transient
    var lastUpdated: Date
        get() {
            // The pattern expects a literal trailing Z, with or without milliseconds, for example
            // "2020-03-15T14:05:00.000Z"; an article without updatedAt counts as never updated.
            val time = updatedAt ?: return Date(0)
            // For example, "2020-03-15T14:05:00Z" has no dot and takes the second pattern, while
            // "2020-03-15T14:05:00.000Z" takes the first.
            val dateFormat = SimpleDateFormat(if (time.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // The Z is matched as literal text, not as a zone, so the zone has to be set here or
            // the time would be read in the device's zone.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            // A string that fits neither pattern makes parse throw ParseException instead of
            // returning a date.
            return dateFormat.parse(time)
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
        // This fills only the stored value; the getter never reads it, so lastUpdated still
        // returns the time parsed from updatedAt.
        this.lastUpdated = Date()
    }

    fun generateChecksum(): String {

        // The checksum field is cleared first, so the JSON that is hashed leaves out an earlier
        // result.
        checksum = ""
        // Gson leaves out the @Transient lastUpdated, so the hash covers the content fields and
        // the now empty checksum.
        val json = Gson().toJson(this)
        // The 16-byte MD5 digest is turned into signed decimals such as "[12, -3, ...]", not hex,
        // and that text is stored and returned.
        checksum = Arrays.toString(MessageDigest.getInstance("MD5").digest(json.toByteArray()))
        return checksum
    }

    // The accessors that the Realm proxy (io.realm.ArticleRealmProxy) overrides
    open fun `realmGet$id`() = id
    open fun `realmSet$id`(value: String?) { id = value }
    open fun `realmGet$createdAt`() = createdAt
    open fun `realmSet$createdAt`(value: String?) { createdAt = value }
    open fun `realmGet$updatedAt`() = updatedAt
    open fun `realmSet$updatedAt`(value: String?) { updatedAt = value }
    open fun `realmGet$locale`() = locale
    open fun `realmSet$locale`(value: String?) { locale = value }
    open fun `realmGet$title`() = title
    open fun `realmSet$title`(value: String?) { title = value }
    open fun `realmGet$articleType`() = articleType
    open fun `realmSet$articleType`(value: String?) { articleType = value }
    open fun `realmGet$contentType`() = contentType
    open fun `realmSet$contentType`(value: String?) { contentType = value }
    open fun `realmGet$hero`() = hero
    open fun `realmSet$hero`(value: ArticleHero?) { hero = value }
    open fun `realmGet$body`() = body
    open fun `realmSet$body`(value: RealmList<ArticleAtom>) { body = value }
    open fun `realmGet$articleTags`() = articleTags
    open fun `realmSet$articleTags`(value: RealmList<ArticleTag>) { articleTags = value }
    open fun `realmGet$cannonicalUrl`() = cannonicalUrl
    open fun `realmSet$cannonicalUrl`(value: String?) { cannonicalUrl = value }
    open fun `realmGet$checksum`() = checksum
    open fun `realmSet$checksum`(value: String) { checksum = value }
    /**
     * Reads through the custom getter, so it returns the parsed updatedAt, while the setter below
     * writes only the unused stored value.
     */
    open fun `realmGet$lastUpdated`() = lastUpdated
    open fun `realmSet$lastUpdated`(value: Date) { lastUpdated = value }
}
