/*
 * Checks the search history DAO over an in-memory Room database that has the database's row-limit
 * callback added, so the cap applies as rows go in. The tests cover newest-first order per user, a
 * repeated phrase moving to the top instead of doubling, and a category making a separate entry.
 * They also cover the 25-entry cap per user and deleting one entry or a user's whole history.
 */
package search

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pl.ixdavia.android.lokalnie.search.data.storage.SearchSuggestionsHistoryDatabase
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {

    private lateinit var database: SearchSuggestionsHistoryDatabase
    private lateinit var store: SuggestionsStore

    @Before
    fun setUp() {
        // In memory, so every test starts empty; main-thread queries are allowed because the test
        // calls the DAO from its own thread.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SearchSuggestionsHistoryDatabase::class.java)
            .addCallback(SearchSuggestionsHistoryDatabase.rowsLimitCallback)
            .allowMainThreadQueries()
            .build()
        store = database.searchSuggestionsDao()
    }

    @After
    fun tearDown() = database.close()

    /**
     * Default user is u1; a category id also gets a name, for example "name 7" for id 7.
     */
    private fun entry(phrase: String, userId: String? = "u1", categoryId: String? = null) =
        SearchHistoryEntry(phrase = phrase, categoryId = categoryId, categoryName = categoryId?.let { "name $it" }, userId = userId)

    /**
     * Takes only the flow's first emission, the list as it stands at that moment.
     */
    private fun phrases(userId: String?) = runBlocking { store.observeSuggestions(userId).first().map { it.phrase } }

    @Test
    fun historyIsPerUserNewestFirstAndSearchingAgainMovesAnEntryToTheTop() = runBlocking {
        store.insertHistoryEntry(entry("rower"))
        store.insertHistoryEntry(entry("sofa"))
        store.insertHistoryEntry(entry("lampa", userId = "u2"))
        // Inserting rower again gives two entries for u1 with rower first, not three.
        store.insertHistoryEntry(entry("rower"))
        assertEquals(listOf("rower", "sofa"), phrases("u1"))
        assertEquals(listOf("lampa"), phrases("u2"))
        // the same phrase in another category is another entry
        store.insertHistoryEntry(entry("rower", categoryId = "7"))
        // The three entries are rower, sofa and rower in category 7.
        assertEquals(3, phrases("u1").size)
    }

    @Test
    fun historyKeepsTheNewest25Entries() = runBlocking {
        (1..27).forEach { store.insertHistoryEntry(entry("phrase $it")) }
        val kept = phrases("u1")
        // Of phrase 1 to phrase 27, the two oldest are dropped, leaving phrase 27 down to phrase
        // 3.
        assertEquals(25, kept.size)
        assertEquals("phrase 27", kept.first())
        assertEquals("phrase 3", kept.last())
    }

    @Test
    fun trimmingOneUsersHistoryKeepsAnotherUsersEntries() = runBlocking {
        store.insertHistoryEntry(entry("lampa", userId = "u2"))
        (1..26).forEach { store.insertHistoryEntry(entry("phrase $it")) }
        // There are 27 rows in all, but the cap counts per user: u1 is cut to 25 and u2's single
        // entry stays.
        assertEquals(listOf("lampa"), phrases("u2"))
        assertEquals(25, phrases("u1").size)
    }

    @Test
    fun deletingOneEntryOrAUsersWholeHistory() = runBlocking {
        store.insertHistoryEntry(entry("rower"))
        store.insertHistoryEntry(entry("sofa"))
        store.insertHistoryEntry(entry("lampa", userId = "u2"))
        // An entry built with the same fields removes the stored one.
        store.deleteHistoryEntry(entry("rower"))
        assertEquals(listOf("sofa"), phrases("u1"))
        // Removes every entry of u1 only.
        store.deleteHistory("u1")
        assertEquals(emptyList<String>(), phrases("u1"))
        assertEquals(listOf("lampa"), phrases("u2"))
    }
}
