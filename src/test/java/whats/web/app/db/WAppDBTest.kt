package whats.web.app.db

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whats.web.app.host.FreshState
import whats.web.app.multiclone.database.TabViewModel
import whats.web.app.multiclone.model.MultiCloneModel
import whats.web.app.recovery.room_db.entities.FileDb
import whats.web.app.recovery.room_db.entities.WAData
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WAppDBTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = WAppDB.getInstance(app)
    /**
     * Room rejects queries on the main thread by default, so DAO calls run on this single
     * background thread.
     */
    private val background = Executors.newSingleThreadExecutor()

    private fun <T> onBackground(work: () -> T): T = background.submit(work).get()

    /** The next value of the query that satisfies [done], as an observer on the screen gets it. */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        var last: T? = null
        val observer = androidx.lifecycle.Observer<T> { last = it }
        data.observeForever(observer)
        // Gives up after five seconds. If no value ever arrived, last!! throws; otherwise the
        // caller's assertion fails on the last value.
        val end = System.currentTimeMillis() + 5000
        // Idling the main looper delivers the values LiveData posts. The short sleep gives Room's
        // background query time to finish.
        while (last?.let(done) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        data.removeObserver(observer)
        return last!!
    }

    @Before
    fun clear() = FreshState.reset()

    @Test
    fun historyListsNewestFirstAndDeletes() {
        val model = HistoryViewModel(app)
        model.insert(History("first", "1 Jan"))
        model.insert(History("second", "2 Jan"))
        val list = await(model.getHistoryData()) { it.size == 2 }
        // Newest first: the later insert comes back at index 0.
        assertEquals(listOf("second", "first"), list.map { it.scannedResult })
        model.delete(list[0])
        assertEquals(listOf("first"), await(model.getHistoryData()) { it.size == 1 }.map { it.scannedResult })
    }

    @Test
    fun tabsAreStoredAndListedInOrder() {
        val model = TabViewModel(app)
        model.insert(MultiCloneModel("Free Account", true))
        model.insert(MultiCloneModel("Work", true))
        val tabs = await(model.getAllTabs()) { it.size == 2 }
        assertEquals(listOf("Free Account", "Work"), tabs.map { it.appName })
        // Ids are generated from 1 and increase in insert order.
        assertTrue(tabs[0].id in 1 until tabs[1].id)
    }

    @Test
    fun messagesAndTimesAreReadByContact() {
        onBackground {
            // Messages and times are stored as one comma-joined string per contact and read back
            // whole.
            db.mainDao().insert(MainModel("Ann", "hi,bye##true", "10:00,10:05"))
            db.mainDao().insert(MainModel("Bob", "yo", "11:00"))
        }
        assertEquals("hi,bye##true", onBackground { db.mainDao().getAllMessages("Ann") })
        assertEquals("11:00", onBackground { db.mainDao().getAllTime("Bob") })
        // An unknown contact gives null, not an empty string.
        assertNull(onBackground { db.mainDao().getAllMessages("Nobody") })
    }

    @Test
    fun chatDeleteTakesItsMessagesAndMediaDeleteOneFile() {
        onBackground {
            db.chatDao().insert(WAData("Ann", "bye", "10:05"))
            db.chatDao().insert(WAData("Bob", "yo", "11:00"))
            db.mainDao().insert(MainModel("Ann", "hi,bye", "10:00,10:05"))
            db.fileDao().insert(FileDb("/a.jpg", 1))
            db.fileDao().insert(FileDb("/b.mp4", 2))
        }
        val repo = TabViewModel(app).recoverRepo
        assertEquals(listOf("Ann", "Bob"), await(repo.all) { it.size == 2 }.map { it.name })
        repo.deleteChat("Ann")
        assertEquals(listOf("Bob"), await(repo.all) { it.size == 1 }.map { it.name })
        // Deleting a chat also removes that contact's MainModel messages.
        assertNull(onBackground { db.mainDao().getAllMessages("Ann") })

        // Media comes back in reverse insertion order.
        assertEquals(listOf("/b.mp4", "/a.jpg"), await(repo.getAllRecoverMedia) { it.size == 2 }.map { it.file_path })
        repo.deleteFiledb("/b.mp4")
        assertEquals(listOf("/a.jpg"), await(repo.getAllRecoverMedia) { it.size == 1 }.map { it.file_path })
    }
}
