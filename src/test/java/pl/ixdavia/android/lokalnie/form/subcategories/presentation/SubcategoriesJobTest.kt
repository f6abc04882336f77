/*
 * Tests the subcategories view model against a backend server on its own port and an in-memory
 * Room database behind the form's draft storage, with an Apollo client pointed at that server.
 * Each test builds a view model for a root category. It then polls the model's state or effects,
 * idling Robolectric's main looper between short sleeps until a condition holds. The server and
 * database belong to one test instance and are closed after each test.
 */
package pl.ixdavia.android.lokalnie.form.subcategories.presentation

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.draft.LocallyFormRepositoryImpl
import app.graphql.client.ApolloClientHolder
import app.listing.ListingSource
import app.subcategories.FetchSubcategoriesDataUseCase
import app.subcategories.ReadDraftUseCase
import categories.CategoryActionData
import com.apollographql.apollo3.ApolloClient
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import provider.Provider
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
import stub.backend.BackendServer
import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewState
import subcategories.SubcategoryActionData

/**
 * Choosing a category in the sell form: the subcategories screen's view model loads each level of
 * the tree and the dialog texts from the backend stand-in through the form's repository.
 */
@RunWith(RobolectricTestRunner::class)
class SubcategoriesJobTest {

    /**
     * Port 0 lets the system choose a free port, so test instances never compete for one.
     */
    private val backend = BackendServer.start(0)
    private var backendRunning = true
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Dispatchers.Unconfined starts storage work on the calling thread, so draft reads need no
     * separate IO thread to be pumped.
     */
    private val host = FormComponentHost(Provider { FormComponent.Builder(DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))) })
        .also { it.bindComponent(ListingSource.New()) }
    private val store = LocallyFormRepositoryImpl(ApolloClientHolder(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()))

    /**
     * The backendRunning flag keeps this from stopping a server that a test has already stopped.
     */
    @After
    fun tearDown() {
        database.close()
        if (backendRunning) backend.stop()
    }

    private fun viewModel(id: String, title: String) = SubcategoriesViewModel(
        ReadDraftUseCase(store, host),
        FetchSubcategoriesDataUseCase(store, host),
        CategoryActionData(id, title, title, null, "GENERIC", emptySet(), true, true),
    )

    /**
     * Gives up after 200 rounds of idle plus 20 ms sleep, about 4 s, and reports the last state.
     * The idle runs posted main-thread work, while the sleep gives the server's threads time to
     * answer.
     */
    private fun SubcategoriesViewModel.awaitState(condition: (SubcategoriesViewState) -> Boolean): SubcategoriesViewState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    private fun SubcategoriesViewModel.awaitEffect(): SubcategoriesAction {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Takes the first effect without removing it, so a second call returns the same one.
            effectsView.value.firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no effect")
    }

    /**
     * Rebuilds the selection payload from a listed row; first throws if no row has that name.
     * Visibility is the inverse of isHidden.
     */
    private fun SubcategoriesViewState.row(name: String) = subcategoriesData.subcategories.first { it.name == name }.let {
        SubcategoryActionData(it.id, it.name, it.breadcrumbs, it.iconUrl, it.supportedOfferFormType, it.supportedFormsOfSale, it.hasSubcategories, !it.isHidden, false)
    }

    @Test
    fun aLeafSubcategoryIsReturnedAfterTheTreeLoads() = runBlocking {
        val viewModel = viewModel("c1", "Elektronika")
        // Waits for both the rows and the alert text, so the assertions never run on a half-filled
        // state.
        val loaded = viewModel.awaitState { it.subcategoriesData.subcategories.isNotEmpty() && it.metadata.categoryUnsupportedMetadata.alertMessage.isNotEmpty() }
        assertEquals(listOf("Telefony", "Laptopy"), loaded.subcategoriesData.subcategories.map { it.name })
        assertEquals("Elektronika", loaded.title)
        assertNull(loaded.subcategoriesError)

        viewModel.onSubcategorySelected(loaded.row("Laptopy"))
        val effect = viewModel.awaitEffect()
        assertTrue(effect is SubcategoriesAction.Select)
        // Laptopy is a leaf, so selecting it yields a Select effect carrying its id rather than
        // opening a deeper level.
        assertEquals("c12", (effect as SubcategoriesAction.Select).subcategoryActionData.id)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() = runBlocking {
        val viewModel = viewModel("c1", "Elektronika")
        viewModel.awaitState { it.subcategoriesData.subcategories.isNotEmpty() }
        // The server is stopped only after the first load succeeds, so the retry is what fails.
        backend.stop()
        backendRunning = false
        viewModel.retry()
        val failed = viewModel.awaitState { it.subcategoriesError != null }
        assertTrue(failed.subcategoriesData.subcategories.isEmpty())
        assertNotNull(failed.subcategoriesError)
    }
}
