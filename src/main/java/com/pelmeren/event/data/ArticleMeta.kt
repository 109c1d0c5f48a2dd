package com.pelmeren.event.data

import io.realm.RealmObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Realm model class, so it stays open with default values for every constructor parameter.
 */
open class ArticleMeta( 
        var id: String? =null,

        var updatedAt: String? =null,

        var locale: String? =null,

        var title: String? =null,

        var articleType: String? =null,

        var thumbnail: AtomImage? =null,

        var mediaIcon: String? =null,

        var breaking: Boolean = false,

        var tags: String? =null
) : RealmObject() {

    // The stored value defaults to the creation time; reading it parses updatedAt instead
    var lastUpdated: Date = Date()
        get() {
            // The pattern treats the trailing Z as a literal and the GMT zone below supplies the
            // offset, so a timestamp with another offset will not match. Milliseconds may be left
            // out.
            val time = updatedAt ?: return Date(0)
            // Parsing happens on every read; without updatedAt the entry counts as never updated.
            return SimpleDateFormat(if (time.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.parse(time)
        }

    // The accessors that the Realm proxy (io.realm.ArticleMetaRealmProxy) overrides
    open fun `realmGet$id`() = id
    open fun `realmSet$id`(value: String?) { id = value }
    open fun `realmGet$updatedAt`() = updatedAt
    open fun `realmSet$updatedAt`(value: String?) { updatedAt = value }
    open fun `realmGet$locale`() = locale
    open fun `realmSet$locale`(value: String?) { locale = value }
    open fun `realmGet$title`() = title
    open fun `realmSet$title`(value: String?) { title = value }
    open fun `realmGet$articleType`() = articleType
    open fun `realmSet$articleType`(value: String?) { articleType = value }
    open fun `realmGet$thumbnail`() = thumbnail
    open fun `realmSet$thumbnail`(value: AtomImage?) { thumbnail = value }
    open fun `realmGet$mediaIcon`() = mediaIcon
    open fun `realmSet$mediaIcon`(value: String?) { mediaIcon = value }
    open fun `realmGet$breaking`() = breaking
    open fun `realmSet$breaking`(value: Boolean) { breaking = value }
    open fun `realmGet$tags`() = tags
    open fun `realmSet$tags`(value: String?) { tags = value }
    open fun `realmGet$lastUpdated`() = lastUpdated
    open fun `realmSet$lastUpdated`(value: Date) { lastUpdated = value }
}
