/*
 * Tests ItemCodeRepository on the real ItemCodeLocalDatabase under Robolectric, with every lookup
 * keyed by a code's raw value. Each test gets the database from getDatabase for the test
 * application, closes it afterwards, and uses runBlocking so the suspend calls run one after
 * another. find, setFavorite, delete and observeAll().first() are checked against each other, so a
 * changed flag or a delete must show both in a single lookup and in the full list.
 */
package repository

import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.local.ItemCodeLocalDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemCodeRepositoryTest {

    private val database = ItemCodeLocalDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val repository = ItemCodeRepository(database.itemCodeDao())

    /**
     * Runs after each test and closes the database that test used.
     */
    @After
    fun close() = database.close()

    /**
     * Builds a URL code whose raw value and URL are the same string; only note varies, so two
     * saves with one raw value differ in a field the list comparison can see.
     */
    private fun url(raw: String, note: String = "URL") =
        ItemCode.UrlCode(CodeType.URL(), raw, 256, note, false, 1L, true, "", raw)

    @Test
    fun favouriteAndDeleteGoByRawValue() = runBlocking {
        repository.save(url("https://a.org"))
        repository.save(url("https://b.org"))

        // Only the row with this raw value may change; the b.org row must keep isFavorite false.
        repository.setFavorite("https://a.org", true)
        assertTrue(repository.find("https://a.org")!!.isFavorite)
        assertFalse(repository.find("https://b.org")!!.isFavorite)
        assertEquals(true, repository.observeAll().first().single { it.rawValue == "https://a.org" }.isFavorite)

        // After the delete, find returns null for a.org and the observed list keeps just b.org.
        repository.delete("https://a.org")
        assertNull(repository.find("https://a.org"))
        assertEquals(listOf("https://b.org"), repository.observeAll().first().map { it.rawValue })
    }

    @Test
    fun savingTheSameRawValueAgainReplacesTheRow() = runBlocking {
        repository.save(url("https://a.org", note = "first"))
        val second = url("https://a.org", note = "second")
        repository.save(second)
        // One element equal to second shows the save with a known raw value replaced the row
        // rather than adding one.
        assertEquals(listOf(second), repository.observeAll().first())
    }
}
