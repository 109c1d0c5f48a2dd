/*
 * Tests the Realm helpers: upserts by primary key and plain appends, reads that return detached
 * copies, deletes inside a transaction, and checksums that ignore dates set at construction but
 * change with content.
 */
package app.realm

import com.google.gson.Gson
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.EventFields
import com.pelmeren.event.data.Image
import com.pelmeren.event.data.Schedule
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

// The Realm cache as ArticleRepo and EventRepo use it.
@RunWith(RobolectricTestRunner::class)
class RealmQueriesTest {

    @Test
    fun savesUpsertByPrimaryKeyAndAppendWithoutOne() {
        // Saving the same article id twice leaves one row holding the later title.
        Article(id = "a1", locale = "fi", title = "Old").insertOrUpdate()
        Article(id = "a1", locale = "fi", title = "New").insertOrUpdate()
        assertEquals(listOf("New"), Article().queryAllCopied { equalTo("id", "a1") }.map { it.title })

        // The same image saved twice leaves two rows, as nothing keys it.
        Image(url = "http://img/1").insertOrUpdate()
        Image(url = "http://img/1").insertOrUpdate()
        assertEquals(2, Image().queryAllCopied { equalTo("url", "http://img/1") }.size)
    }

    @Test
    fun scheduleComesBackByLocaleAndFomIdAsACopy() {
        val schedule = Schedule(locale = "nl", fomId = "1001", items = RealmList<Event>().apply { add(Event(fields = EventFields(title = "FP1"))) })
        schedule.id = "nl_1001"
        schedule.insertOrUpdate()
        // A change to the object after saving must not reach the stored copy, as the read below
        // shows.
        schedule.items[0].fields?.title = "changed before a read"

        val cached = Schedule().queryFirst { equalTo("locale", "nl").equalTo("fomId", "1001") }!!
        assertEquals("FP1", cached.items[0].fields?.title)
        // Changes to a read result are likewise kept out of the store, so a second read still has
        // FP1.
        cached.items[0].fields?.title = "changed after a read"
        cached.items.clear()

        val again = Schedule().queryFirst { equalTo("locale", "nl").equalTo("fomId", "1001") }!!
        assertEquals(listOf("FP1"), again.items.map { it.fields?.title })
        // A fomId with no stored schedule gives null.
        assertNull(Schedule().queryFirst { equalTo("locale", "nl").equalTo("fomId", "1002") })
    }

    @Test
    fun deleteAllFromRealmRemovesWhatTheQueryFound() {
        Article(id = "d1", locale = "de").insertOrUpdate()
        Article(id = "d2", locale = "de").insertOrUpdate()

        // Deletion runs inside a write transaction, as Realm requires for changes.
        Realm.getDefaultInstance().executeTransactionAndClose { realm ->
            realm.where(Article::class.java).equalTo("id", "d1").findAll().deleteAllFromRealm()
        }

        // Only the matched article went; the other with the same locale stays.
        assertEquals(listOf("d2"), Article().queryAllCopied { equalTo("locale", "de") }.map { it.id })
    }

    @Test
    fun checksumsOfEqualFetchesMatchAndOfChangedOnesDiffer() {
        val article = """{"id":"c1","updatedAt":"2021-03-28T10:00:00.000Z","title":"Race day","body":[{"fields":{"richTextBlock":"Go"}}]}"""
        val schedule = """{"total":1,"items":[{"fields":{"title":"FP1","startTime":"2021-03-28T15:00+0100","endTime":"2021-03-28T16:00+0100"}}]}"""
        // The later instances are parsed from the same JSON, so any checksum difference comes from
        // the fields changed after parsing.
        val firstArticle = Gson().fromJson(article, Article::class.java).generateChecksum()
        val firstSchedule = Gson().fromJson(schedule, Schedule::class.java).generateChecksum()
        // A later fetch of the same content: only the dates set at construction differ
        val later = Date(System.currentTimeMillis() + 86_400_000)

        // Only lastUpdated changed and the checksum stays equal, so it leaves that date out.
        assertEquals(firstArticle, Gson().fromJson(article, Article::class.java).apply { lastUpdated = later }.generateChecksum())
        // The same holds for the event start and end dates in a schedule.
        assertEquals(firstSchedule, Gson().fromJson(schedule, Schedule::class.java)
            .apply { items[0].fields!!.apply { startsAt = later; endsAt = later } }.generateChecksum())
        // A change in article body text changes the checksum.
        assertNotEquals(firstArticle, Gson().fromJson(article.replace("Go", "Stop"), Article::class.java).generateChecksum())
        // So does a change in an event title.
        assertNotEquals(firstSchedule, Gson().fromJson(schedule.replace("FP1", "FP2"), Schedule::class.java).generateChecksum())
    }
}
