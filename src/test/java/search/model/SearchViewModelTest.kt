/*
 * Builds SearchViewModel by hand from the real search use cases over an in-memory Room store, an
 * Apollo client aimed at a local stub backend, a session fixed to user u1 and an analytics sink
 * that records events. Each test gets its own instance, so the database, server and event list
 * start fresh, and tearDown stops the server. Results come from Room and network threads, so the
 * tests run the main looper until the awaited state shows. They then assert on the view model's
 * state and effects.
 */
package search.model

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dalretor.ApolloClientProvider
import app.session.SessionRepository
import com.apollographql.apollo3.ApolloClient
import app.session.data.SessionLocalRepositoryImpl
import app.state3.Session
import app.state3.SessionToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.search.data.storage.SearchSuggestionsHistoryDatabase
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import stub.backend.BackendServer
import search.SearchHistoryEntry
import search.domain.GetSearchSuggestionsUseCase
import search.suggestions.SearchSuggestionsRepositoryImpl
import search.suggestions.SuggestionsMapper
import search.suggestions.usecase.DeleteSearchHistoryUseCase
import search.suggestions.usecase.ObserveSearchHistoryUseCase
import search.suggestions.usecase.SaveSearchHistoryUseCase
import search.suggestions.usecase.TrackSearchUseCase
import search.suggestions.usecase.UpdateSearchHistoryUseCase
import search.tracking.SearchSuggestion
import tracking.AnalyticsSink

/** The search screen: the user's history (Room), the backend's suggestions while typing, opening the listing, deleting history. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built without the row-limit callback; no test here stores more than two entries.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, SearchSuggestionsHistoryDatabase::class.java).allowMainThreadQueries().build()
    private val store: SuggestionsStore = database.searchSuggestionsDao()
    private val events = mutableListOf<AnalyticsEvent>()

    private val backend = BackendServer.start(0)

    /**
     * Always signed in as u1, and saving or clearing does nothing; it is handed to the history
     * observer use case.
     */
    private val session = object : SessionRepository {
        override fun getSessionToken() = Session(true, "u1")
        override fun getSessionActive() = flowOf(Session(true, "u1"))
        override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
        override suspend fun clearSessionState() = Unit
        override suspend fun clearSession() = Unit
    }

    /**
     * Builds a new client, repository and use cases on each call; phrase is passed through as the
     * starting phrase.
     */
    private fun viewModel(phrase: String? = null): SearchViewModel {
        val client = ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()
        val repository = SearchSuggestionsRepositoryImpl(ApolloClientProvider(client), store, SuggestionsMapper())
        // Stores u1 as the user id, so the save, delete and update use cases act for the same user
        // as the session and the inserted entries.
        val preferences = SessionLocalRepositoryImpl(context.getSharedPreferences("session", Context.MODE_PRIVATE)).apply { saveUserId("u1") }
        val sink = object : AnalyticsSink {
            override val environment = EnvironmentType.ALL
            override fun track(event: AnalyticsEvent) { events += event }
        }
        return SearchViewModel(
            GetSearchSuggestionsUseCase(repository),
            ObserveSearchHistoryUseCase(repository, session),
            SaveSearchHistoryUseCase(repository, preferences),
            DeleteSearchHistoryUseCase(repository, preferences),
            UpdateSearchHistoryUseCase(repository, preferences),
            TrackSearchUseCase(SearchTrackerImpl(sink)),
            phrase,
            "home",
        )
    }

    /**
     * Runs only the tasks already queued on the main looper; it does not wait for other threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Room answers on its own threads: run the main looper until [done] holds (at most 5 s). */
    private fun await(done: () -> Boolean) {
        // Polls every 10 ms. After 5 s it returns without failing, leaving the next assertion to
        // report what state was reached.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        // Wrapped in runCatching because one test stops the server itself, so stopping it a second
        // time cannot break teardown.
        runCatching { backend.stop() }
    }

    @Test
    fun historyIsShownAndTypingFiltersItAndLoadsSuggestions() {
        runBlocking {
            // Inserted oldest first: rower górski, then sofa.
            store.insertHistoryEntry(SearchHistoryEntry("rower górski", null, null, "u1"))
            store.insertHistoryEntry(SearchHistoryEntry("sofa", null, null, "u1"))
        }
        val vm = viewModel()
        await { vm.state.value.historySuggestions.size == 2 }
        // History is shown newest first, so sofa leads.
        assertEquals(listOf("sofa", "rower górski"), vm.state.value.historySuggestions.map { it.phrase })
        assertEquals(1, events.size) // opening search from home is tracked

        // Typing rower both filters the history and asks the backend for suggestions.
        vm.onSearcheableValueChanged("rower")
        await { vm.state.value.autoSuggestions.isNotEmpty() }
        // the backend suggests the category and the matching offers
        val suggestions = vm.state.value.autoSuggestions
        // The first suggestion is the category itself. Its id is read back from the result, so
        // only its phrase and name are fixed.
        assertEquals(SearchSuggestion("rowery", SearchSuggestion.Category(suggestions[0].category!!.id, "Rowery")), suggestions[0])
        // The remaining suggestions are offer titles starting with "rower " in the same category.
        assertTrue(suggestions.drop(1).all { it.phrase.startsWith("rower ") && it.category?.name == "Rowery" })
        assertEquals("rower", vm.state.value.phrase)
    }

    @Test
    fun failedSuggestionsGiveNoSuggestionsAndABlankPhraseOpensNoListing() {
        // Stopped before the view model exists, so every backend request it makes fails.
        backend.stop() // the request fails
        val vm = viewModel(phrase = "  ")
        idle()
        // With only the blank starting phrase, opening the listing emits SetSearchPhrase with the
        // phrase unchanged instead of OpenListing.
        vm.openListing(null)
        idle()
        // the blank phrase only filled the search box
        assertEquals(SearchAction.SetSearchPhrase("  "), runBlocking { vm.effectsFlow().first() })
        vm.onSearcheableValueChanged("lampa")
        idle()
        // The failed request leaves the suggestion list empty instead of throwing.
        assertEquals(emptyList<SearchSuggestion>(), vm.state.value.autoSuggestions)

        // Once lampa is typed, the same call with no suggestion opens the listing for lampa.
        vm.openListing(null)
        idle()
        assertEquals(SearchAction.OpenListing("lampa", null), runBlocking { vm.effectsFlow().first() })
    }

    @Test
    fun deletingOneSuggestionOrTheWholeHistory() {
        runBlocking {
            store.insertHistoryEntry(SearchHistoryEntry("rower", null, null, "u1"))
            store.insertHistoryEntry(SearchHistoryEntry("sofa", null, null, "u1"))
        }
        val vm = viewModel()
        await { vm.state.value.historySuggestions.size == 2 }
        // Deleting by phrase with no category removes the rower entry; sofa stays.
        vm.onDeleteSuggestionClicked(SearchSuggestion("rower", null))
        await { vm.state.value.historySuggestions.size == 1 }
        assertEquals(listOf("sofa"), vm.state.value.historySuggestions.map { it.phrase })
        // Clears the remaining history of u1.
        vm.onClearHistoryClicked()
        await { vm.state.value.historySuggestions.isEmpty() }
        assertEquals(emptyList<SearchSuggestion>(), vm.state.value.historySuggestions)
    }

    /** The submit rule: a phrase under two characters (trimmed) only empties the box and stays out of the history; a longer one is saved and opens the listing. */
    @Test
    fun aSubmittedPhraseUnderTwoCharactersIsNeitherSavedNorOpened() {
        val vm = viewModel()
        idle()
        // Trimmed, the phrase is a, one character, so the only effect is ClearHistory and nothing
        // is saved.
        vm.onSearchPhraseSubmited(" a ")
        await { vm.effectsView.value.isNotEmpty() }
        assertEquals(listOf<SearchAction>(SearchAction.ClearHistory), vm.effectsView.value)

        vm.onSearchPhraseSubmited("lampa")
        // effectsView keeps every effect, so the second one is lampa's. Waiting for both that
        // effect and the saved history keeps the checks from running ahead of Room.
        await { vm.state.value.historySuggestions.isNotEmpty() && vm.effectsView.value.size == 2 }
        assertEquals(SearchAction.OpenListing("lampa", null), vm.effectsView.value.last())
        // Only lampa entered the history; the short phrase left no entry.
        assertEquals(listOf("lampa"), vm.state.value.historySuggestions.map { it.phrase })
    }
}
