/*
 * Stores one page of schedule events in Realm, along with paging counts, a locale and an fomId,
 * and splits those events into entertainment and other kinds. It can hash its own JSON form into a
 * checksum, and its realmGet$/realmSet$ methods forward to the plain properties.
 */
package com.pelmeren.event.data

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import io.realm.RealmList
import io.realm.RealmObject
import java.security.MessageDigest

open class Schedule(
        var total: Int = 0,
        var skip: Int = 0,
        var limit: Int = 0,
        var locale: String = "",
        var fomId: String = "",
        var items: RealmList<Event> = RealmList(),
        var checksum: String = "") : RealmObject() {
    // The id is always derived from locale and fomId; the stored value is not read back
    var id: String = ""
        get() = "${locale}_${fomId}"

    /**
     * The match is exact and case-sensitive; events with null fields or a null eventType are left
     * out here.
     */
    fun getEntertainmentEvents(): List<Event> {
        return items.filter { it.fields?.eventType?.equals("entertainment") == true }
    }

    fun getRaceEvents(isFollowing : Boolean = false ): List<Event> {
        return items.filter { item ->
            if (isFollowing){
                item.isF1Event()
            }else{
                // A null fields or eventType counts as non-entertainment, so with isFollowing
                // false this list and getEntertainmentEvents together hold every item.
                item.fields?.eventType?.equals("entertainment")?.not() ?: true
            }
        }
    }

    fun generateChecksum(): String {
        // The checksum field is cleared first, so the JSON that is hashed leaves out an earlier
        // result.
        checksum = ""
        val json = GsonInstrumentation.toJson(Gson(), this)
        val md5: MessageDigest = MessageDigest.getInstance("MD5")
        md5.update(json.toByteArray())
        // contentToString gives the 16 signed digest bytes as a bracketed decimal list such as
        // "[12, -3, ...]", not as a hex string.
        checksum = md5.digest().contentToString()
        return checksum
    }

    // The accessors that the Realm proxy (io.realm.ScheduleRealmProxy) overrides
    open fun `realmGet$total`() = total
    open fun `realmSet$total`(value: Int) { total = value }
    open fun `realmGet$skip`() = skip
    open fun `realmSet$skip`(value: Int) { skip = value }
    open fun `realmGet$limit`() = limit
    open fun `realmSet$limit`(value: Int) { limit = value }
    open fun `realmGet$locale`() = locale
    open fun `realmSet$locale`(value: String) { locale = value }
    open fun `realmGet$fomId`() = fomId
    open fun `realmSet$fomId`(value: String) { fomId = value }
    open fun `realmGet$items`() = items
    open fun `realmSet$items`(value: RealmList<Event>) { items = value }
    open fun `realmGet$checksum`() = checksum
    open fun `realmSet$checksum`(value: String) { checksum = value }
    /**
     * realmGet$id returns the derived value, so a value passed to realmSet$id does not change what
     * id reads.
     */
    open fun `realmGet$id`() = id
    open fun `realmSet$id`(value: String) { id = value }
}
