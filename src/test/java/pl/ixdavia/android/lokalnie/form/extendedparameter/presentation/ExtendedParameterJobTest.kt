/*
 * Runs ExtendedParameterViewModel under Robolectric against a BackendServer on a free port. Drafts
 * are kept in an in-memory Room database, and parameters are fetched through an Apollo client
 * pointed at the server's GraphQL URL. Each test stores a draft in category c11 before building
 * the view model, and awaitState polls the state while idling the main looper. One test chooses an
 * option and reads the SelectParameters effect; the other stops the server first and expects a
 * fetch error with no options.
 */
package pl.ixdavia.android.lokalnie.form.extendedparameter.presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.activity.AddOrToggleItemReducer
import app.activity.SelectParametersJob
import app.core.tracking.AppDispatchers
import app.draft.LocallyFormRepositoryImpl
import app.extended.parameters.ExtendedParameter
import app.extended.parameters.ExtendedParameterExtra
import app.extended.parameters.ExtendedParameterViewState
import app.extended.parameters.ParameterResult
import app.form.draft.GetRelatedParametersUseCase
import app.graphql.client.ApolloClientHolder
import app.listing.ListingSource
import com.apollographql.apollo3.ApolloClient
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import form.extendedparameter.FetchSingleParameterUseCase
import form.extendedparameter.GetAllParametersUseCase
import form.extendedparameter.GetUpdatedParametersWithRelatedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import provider.Provider
import stub.backend.BackendServer

/**
 * An extended parameter of the sell form (a long option list on its own screen): its options come from
 * the backend stand-in for the draft's category, and the chosen ones go back as the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedParameterJobTest {

    private val backend = BackendServer.start(0)
    /**
     * Records whether the server still needs stopping. The failure test stops it early, and
     * tearDown then skips the second stop.
     */
    private var backendRunning = true
    /**
     * allowMainThreadQueries lets Room run the blocking saveDraft on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Unconfined as the io dispatcher keeps storage work on the calling thread, so saveDraft
     * completes inside runBlocking before the view model exists.
     */
    private val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    /**
     * The host is bound to a new listing source when it is created, and the same host goes to
     * every use case built in viewModel().
     */
    private val host = FormComponentHost(Provider { FormComponent.Builder(drafts) }).also { it.bindComponent(ListingSource.New()) }
    private val store = LocallyFormRepositoryImpl(ApolloClientHolder(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()))
    private val related = GetRelatedParametersUseCase(store)

    @After
    fun tearDown() {
        database.close()
        if (backendRunning) backend.stop()
    }

    private fun viewModel(): ExtendedParameterViewModel {
        // Stores the draft with category c11 first, so the options fetched afterwards are those of
        // that category.
        runBlocking { drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c11", name = "Telefony"))) }
        val all = GetAllParametersUseCase(store, host, GetUpdatedParametersWithRelatedUseCase(host, related))
        return ExtendedParameterViewModel(
            ExtendedParameterExtra(id = "p-brand", title = "Marka", isSingleChoice = false, selected = emptySet()),
            FetchSingleParameterUseCase(store, all, host),
            related,
        )
    }

    /**
     * Runs up to 200 rounds of idling the looper and sleeping 20 ms. It returns the first state
     * that meets the condition, and otherwise throws an AssertionError carrying the last state.
     */
    private fun ExtendedParameterViewModel.awaitState(condition: (ExtendedParameterViewState) -> Boolean): ExtendedParameterViewState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    @Test
    fun theChosenOptionsGoBackAsTheResult() {
        val viewModel = viewModel()
        // Waits for a non-empty list with progress finished, so the names are checked only after
        // the fetch has ended.
        val loaded = viewModel.awaitState { it.parameters.isNotEmpty() && !it.fetchParameterProgress }
        assertEquals(listOf("Apple", "Samsung", "Xiaomi"), loaded.parameters.map { it.name })
        assertNull(loaded.fetchParametersError)

        val apple = loaded.parameters.first { it.name == "Apple" }
        // Applies AddOrToggleItemReducer for Apple, then waits for a non-empty selection before
        // dispatching SelectParametersJob so the job sees the choice.
        viewModel.launchSetState(reducer = AddOrToggleItemReducer(apple))
        val chosen = viewModel.awaitState { it.selectedParameters.isNotEmpty() }
        viewModel.dispatch(viewModel.viewModelScope, SelectParametersJob(viewModel))

        // All 200 rounds always run. effect keeps the first effect seen, and only rounds without
        // one sleep. A missing effect, or one of another type, fails the cast below.
        var effect: ParameterResult? = null
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            effect = effect ?: viewModel.effectsView.value.firstOrNull()
            if (effect == null) Thread.sleep(20)
        }
        val result = (effect as ParameterResult.SelectParameters).result
        assertEquals("p-brand", result.id)
        // The result keeps the screen's id p-brand and holds Apple rebuilt from its id, name and
        // related-parameters flag, in the same id order as the chosen state.
        assertEquals(setOf(ExtendedParameter(apple.id, "Apple", apple.hasRelatedParameters)), result.selected)
        assertEquals(chosen.selectedParameters.map { it.id }, result.selected.map { it.id })
    }

    @Test
    fun aFailedFetchShowsTheFetchErrorAndNoOptions() {
        // Stopping the server before the view model is built makes its first fetch fail.
        backend.stop()
        backendRunning = false
        val viewModel = viewModel()
        val failed = viewModel.awaitState { it.fetchParametersError != null }
        assertTrue(failed.parameters.isEmpty())
        assertNotNull(failed.fetchParametersError)
    }
}
