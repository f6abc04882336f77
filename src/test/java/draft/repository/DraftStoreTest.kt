/*
 * Tests the DraftRepository that DraftStorage builds over an in-memory LocallyFormDatabase. The
 * database is rebuilt before each test and closed after it, so no draft outlives a test. The
 * repository keeps a new-offer draft and an edit draft apart. The tests save into one and read
 * both, and they also read drafts through a FormComponent built for a ListingSource. With an
 * unconfined IO dispatcher and main-thread queries allowed, all of the work runs inside
 * runBlocking on the test thread.
 */
package draft.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.listing.ListingSource
import form.FormComponent
import form.draft.DraftRepository
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * The sell form's drafts in Room: the form reads them through FormComponent's DraftLoader.
 */
@RunWith(RobolectricTestRunner::class)
class DraftStoreTest {

    private lateinit var database: LocallyFormDatabase
    private lateinit var repository: DraftRepository

    @Before
    fun setUp() {
        // Room refuses queries on the main thread, and under Robolectric the test thread is the
        // main thread, so main-thread queries must be allowed.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // With Dispatchers.Unconfined, the repository's IO work starts on the calling thread
        // instead of another pool.
        repository = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    }

    @After
    fun tearDown() = database.close()

    /**
     * A new component is built on each call, so every load goes through the form's own loading
     * path.
     */
    private suspend fun loadFor(source: ListingSource) =
        FormComponent.Builder(repository).formAction(source).build().component().loadDraft()

    @Test
    fun aSavedNewDraftReadsBackWholeThroughTheFormsDraftLoader() = runBlocking {
        val blank = repository.draft()
        // BigDecimal.equals compares scale as well, so "450.50" must come back with scale 2 for
        // the whole-draft equality below to hold.
        val draft = blank.copy(
            name = Draft.Name(name = "Rower miejski"),
            category = Draft.Category(categoryId = "7", name = "Rowery"),
            price = Draft.Price(price = BigDecimal("450.50"), negotiable = true),
            parameters = Draft.Parameters(
                parametersInput = Draft.Parameters.ParametersInput(
                    selected = mapOf("color" to setOf(Draft.Parameters.ParameterItem("red", "Czerwony"))),
                    modifiedRange = mapOf("year" to ("2010" to "2015")),
                ),
            ),
        )
        repository.saveDraft(draft)
        // The second save replaces the first, since only one new-offer draft is kept.
        repository.saveDraft(draft.copy(name = Draft.Name(name = "Rower górski")))

        val loaded = loadFor(ListingSource.New())
        // Whole-object equality also checks the nested parameter map, the set of choices and the
        // ("2010" to "2015") range.
        assertEquals(draft.copy(name = Draft.Name(name = "Rower górski")), loaded)
        // an edited offer's draft is kept apart from the new-offer draft
        assertNull(repository.getEditDraft().name.name)
        repository.saveEditDraft(draft.copy(id = "e1", formAction = Draft.FormAction.Edit(offerSlug = "sofa-1", offerId = "11")))
        assertEquals("Rower górski", repository.draft().name.name)
    }

    @Test
    fun editDraftIsSeparateAndClearingTheNewDraftKeepsOnlyItsDefaultOfferType() = runBlocking {
        val edit = repository.draft().copy(
            name = Draft.Name(name = "Sofa"),
            formAction = Draft.FormAction.Edit(offerSlug = "sofa-1", offerId = "11"),
        )
        repository.saveEditDraft(edit)
        // ListingSource.Edit("11") carries the offerId saved in the edit draft.
        assertEquals("Sofa", loadFor(ListingSource.Edit("11")).name.name)

        repository.saveDraft(
            repository.draft().copy(
                name = Draft.Name(name = "Lampa"),
                offerType = Draft.OfferType(defaultOfferType = "BUY_NOW"),
            ),
        )
        repository.restoreTemporaryDraft()
        // The saved new draft's name is expected to survive restoreTemporaryDraft.
        assertEquals("Lampa", repository.draft().name.name)
        repository.clear()
        val cleared = repository.draft()
        assertNull(cleared.name.name)
        // After clear, only the default offer type is expected to remain; the name is gone.
        assertEquals("BUY_NOW", cleared.offerType.defaultOfferType)
    }
}
