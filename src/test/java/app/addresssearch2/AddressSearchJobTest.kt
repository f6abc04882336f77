package app.addresssearch2

import address.search.AddressDetailsHandler
import address.search.AddressSearchHandler
import address.search.PlacesAddressSearchRepository
import android.os.Looper
import app.addresssearch.AddressSearchSuggestions
import app.core.flow.executeAsEitherWithParams
import app.core.result.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import remote.OfferRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * The address search (AddressSearchViewModel, and AddressDetailsHandler for the pickup-point map): suggestions for a
 * phrase from the backend stand-in's Places endpoints, then the chosen place's viewport.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSearchJobTest {

    private val backend = BackendServer.start(0)
    /**
     * Retrofit rejects a base URL that does not end in a slash, hence the appended one.
     */
    private val repository = PlacesAddressSearchRepository(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl() + "/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(PlacesApiService::class.java),
    )
    private val viewModel = AddressSearchViewModel(AddressSearchHandler(repository))

    @After
    fun tearDown() = backend.stop()

    /**
     * Up to 300 rounds about 20 ms apart; returns the first state that passes, otherwise fails
     * with the last state seen.
     */
    private fun awaitState(condition: (AddressSearchViewState) -> Boolean): AddressSearchViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${viewModel.state.value}")
    }

    @Test
    fun aPhraseGivesSuggestionsAndTheChosenOneItsViewport() {
        viewModel.getSuggestions("Krak")
        val krakow = awaitState { it.suggestions.isNotEmpty() }.suggestions.first { it.name.startsWith("Krak") }

        // Calls the details handler directly, outside the view model; the cast to Result.Right
        // throws, failing the test, when the handler returns an error.
        val details = runBlocking { AddressDetailsHandler(repository).executeAsEitherWithParams(AddressDetailsHandler.DetailsParams(krakow.id)) }
        val viewport = (details as Result.Right).value.viewport
        // A southwest corner below the northeast one shows a real, correctly oriented box.
        assertTrue(viewport.southwest.latitude < viewport.northeast.latitude)
    }

    @Test
    fun noMatchShowsThePhraseAndABlankPhraseGoesBackToIdle() {
        viewModel.getSuggestions("Qqqqzzz")
        assertEquals(AddressSearchViewState.PlaceholderState.NoSearchResults("Qqqqzzz"), awaitState { it.placeholderState != AddressSearchViewState.PlaceholderState.IdlePlaceholder }.placeholderState)
        viewModel.getSuggestions(" ")
        // Waiting on searchPhrase being the blank phrase makes sure this is the state after the
        // second call, not the first.
        assertEquals(AddressSearchViewState.PlaceholderState.IdlePlaceholder, awaitState { it.suggestions.isEmpty() && it.searchPhrase == " " }.placeholderState)
    }

    @Test
    fun lateSuggestionsForAnEarlierPhraseAreDropped() {
        val answered = CompletableDeferred<Unit>()
        // Class delegation sends every OfferRepository call to the real repository except
        // fetchSummary, which completes answered only after the real answer has returned.
        val searches = AddressSearchViewModel(AddressSearchHandler(object : OfferRepository by repository {
            override suspend fun fetchSummary(offerAddress: String): AddressSearchSuggestions =
                repository.fetchSummary(offerAddress).also { answered.complete(Unit) }
        }))
        searches.getSuggestions("Krak")
        // Sent right after, so the Krak search can still be in flight when the blank phrase
        // arrives.
        searches.getSuggestions(" ")
        repeat(300) { if (!answered.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // One more idle lets the view model handle the late Krak answer before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered.isCompleted)
        // The Krak answer did arrive, yet the state is exactly the blank phrase's idle state, so
        // it was dropped.
        assertEquals(AddressSearchViewState(" ", emptyList(), null, AddressSearchViewState.PlaceholderState.IdlePlaceholder), searches.state.value)
    }
}
